/*
 * Gson type token for PoiFilterData; it stores the PoiFilterParser given to its constructor, and
 * one is created on each call of that parser.
 */
package com.meituan.android.travel.trip.list.toolbar.rx;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.trip.list.toolbar.bean.PoiFilterData;

public final class PoiFilterTypeToken extends TypeToken<PoiFilterData> {
    private final PoiFilterParser parser;

    public PoiFilterTypeToken(PoiFilterParser parser) {
        this.parser = parser;
    }
}

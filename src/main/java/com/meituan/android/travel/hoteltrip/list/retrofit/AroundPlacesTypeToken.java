/*
 * Subclasses Gson's TypeToken so getType() returns the full List<JJBeans.JJAroudTags> type, which
 * a plain Class literal cannot express.
 */
package com.meituan.android.travel.hoteltrip.list.retrofit;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class AroundPlacesTypeToken extends TypeToken<List<JJBeans.JJAroudTags>> {
    public final AroundPlacesMapper mapper;

    public AroundPlacesTypeToken(AroundPlacesMapper aroundPlacesMapper) {
        this.mapper = aroundPlacesMapper;
    }
}

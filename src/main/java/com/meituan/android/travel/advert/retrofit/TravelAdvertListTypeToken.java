/*
 * Subclasses TypeToken so that getType() yields List<TravelAdvert> for Gson; the mapper field
 * keeps the mapper that created it.
 */
package com.meituan.android.travel.advert.retrofit;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.advert.bean.TravelAdvert;

import java.util.List;

public final class TravelAdvertListTypeToken extends TypeToken<List<TravelAdvert>> {

    public final TravelAdvertListMapper mapper;

    public TravelAdvertListTypeToken(TravelAdvertListMapper mapper) {
        this.mapper = mapper;
    }
}

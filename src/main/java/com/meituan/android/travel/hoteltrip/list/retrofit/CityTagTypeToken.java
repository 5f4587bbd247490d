/*
 * Holds the generic List<JJBeans.JJCityTag> type so CityTagMapper can hand Gson the element type
 * through getType().
 */
package com.meituan.android.travel.hoteltrip.list.retrofit;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CityTagTypeToken extends TypeToken<List<JJBeans.JJCityTag>> {
    public final CityTagMapper mapper;

    public CityTagTypeToken(CityTagMapper cityTagMapper) {
        this.mapper = cityTagMapper;
    }
}

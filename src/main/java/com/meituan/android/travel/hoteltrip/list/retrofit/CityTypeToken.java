/*
 * Holds the generic List<City> type so CityMapper can give Gson the element type through
 * getType().
 */
package com.meituan.android.travel.hoteltrip.list.retrofit;

import com.google.gson.reflect.TypeToken;
import com.sankuai.meituan.model.dao.City;

import java.util.List;

public final class CityTypeToken extends TypeToken<List<City>> {
    public final CityMapper mapper;

    public CityTypeToken(CityMapper cityMapper) {
        this.mapper = cityMapper;
    }
}

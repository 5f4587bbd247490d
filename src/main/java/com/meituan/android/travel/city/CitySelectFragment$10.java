package com.meituan.android.travel.city;

import com.google.gson.reflect.TypeToken;
import com.sankuai.meituan.model.dao.City;

import java.util.List;

/**
 * Subclassing TypeToken keeps the List<City> element type at runtime for Gson deserialisation.
 */
public final class CitySelectFragment$10 extends TypeToken<List<City>> {
    public final CitySelectFragment fragment;

    public CitySelectFragment$10(CitySelectFragment citySelectFragment) {
        this.fragment = citySelectFragment;
    }
}

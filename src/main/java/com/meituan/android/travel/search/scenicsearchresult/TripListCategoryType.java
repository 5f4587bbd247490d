/*
 * Gson type token for List<TripListCategory>, used by TripListCategoryMapper so that the "data"
 * array is read with its element type.
 */
package com.meituan.android.travel.search.scenicsearchresult;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListCategory;

import java.util.List;

public final class TripListCategoryType extends TypeToken<List<TripListCategory>> {
    public final TripListCategoryMapper mapper;

    public TripListCategoryType(TripListCategoryMapper tripListCategoryMapper) {
        this.mapper = tripListCategoryMapper;
    }
}

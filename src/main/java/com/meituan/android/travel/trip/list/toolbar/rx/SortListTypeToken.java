/*
 * Gson type token capturing List<TravelSortAndStarBean> for typed decoding of the sort list.
 */
package com.meituan.android.travel.trip.list.toolbar.rx;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.trip.TravelSortAndStarBean;

import java.util.List;

public final class SortListTypeToken extends TypeToken<List<TravelSortAndStarBean>> {
}

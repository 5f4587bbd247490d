/*
 * Gson type token that captures List<TripListArea> so fromJson builds typed elements.
 */
package com.meituan.android.travel.trip.list.toolbar.rx;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListArea;

import java.util.List;

public final class AreaListTypeToken extends TypeToken<List<TripListArea>> {
}

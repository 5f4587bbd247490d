/*
 * Gson type token capturing List<Filter> so decoded elements become Filter objects.
 */
package com.meituan.android.travel.trip.list.toolbar.rx;

import com.google.gson.reflect.TypeToken;
import com.sankuai.meituan.model.datarequest.dealfilter.Filter;

import java.util.List;

public final class FilterListTypeToken extends TypeToken<List<Filter>> {
}

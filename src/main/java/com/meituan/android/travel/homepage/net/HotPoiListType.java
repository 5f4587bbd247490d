/*
 * Captures the generic type List<TripHotPoi> for Gson to deserialize into.
 */
package com.meituan.android.travel.homepage.net;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.homepage.bean.TripHotPoi;

import java.util.List;

public final class HotPoiListType extends TypeToken<List<TripHotPoi>> {
}

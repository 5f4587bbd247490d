/*
 * Carries the full generic type Map<String, List<FloatAdConfig>> so Gson can build that map at
 * runtime.
 */
package com.meituan.android.travel.homepage.net;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.widgets.ad.bean.FloatAdConfig;

import java.util.List;
import java.util.Map;

public final class FloatAdTypeToken extends TypeToken<Map<String, List<FloatAdConfig>>> {
}

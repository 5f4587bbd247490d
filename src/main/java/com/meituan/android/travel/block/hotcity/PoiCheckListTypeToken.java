/*
 * Captures List<PlayMethod.PoiCheckListModel> so Gson can decode poiList into typed elements.
 */
package com.meituan.android.travel.block.hotcity;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.homepage.block.playmethod.PlayMethod;

import java.util.List;

public final class PoiCheckListTypeToken extends TypeToken<List<PlayMethod.PoiCheckListModel>> {
}

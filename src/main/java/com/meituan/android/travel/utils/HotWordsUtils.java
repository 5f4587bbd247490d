package com.meituan.android.travel.utils;

import com.meituan.android.travel.model.request.TravelSearchHotWordResponseData;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * Pages of the hot words of the search page: each page shows one line as HotWordUtils packs them.
 */
public final class HotWordsUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private HotWordsUtils() {
    }

    public static int getPageCount(List<TravelSearchHotWordResponseData.HotWord> hotWords) {
        return HotWordUtils.splitHotWords(hotWords).size();
    }
}

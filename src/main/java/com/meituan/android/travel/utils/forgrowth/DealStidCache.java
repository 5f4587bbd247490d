/*
 * Keeps a process-wide, two-level lookup of stid strings, keyed first by a tab title and then by
 * deal id. cacheDealStid creates the inner map for a tab title the first time that title appears,
 * then records the deal's stid under the deal's id, so later calls for the same tab add to or
 * overwrite entries in that one inner map.
 */
package com.meituan.android.travel.utils.forgrowth;

import android.text.TextUtils;

import com.meituan.android.travel.trip.bean.GuessLikeData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class DealStidCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Outer key is the tab title; the inner map goes from deal id to stid, and the stid is stored
     * as given, so it may be null.
     */
    private static Map<String, Map<Long, String>> dealStidMap;

    static {
        // When a patch is installed for this initializer, PatchProxy runs it instead and the map
        // is not created here.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "242526d4154b3b556383b29f42c8c77a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "242526d4154b3b556383b29f42c8c77a", new Class[0], Void.TYPE);
        } else {
            dealStidMap = new HashMap();
        }
    }

    public DealStidCache() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "680a5c27a9bee52c34a40bf0823ec582", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "680a5c27a9bee52c34a40bf0823ec582", new Class[0], Void.TYPE);
        }
    }

    public static void cacheDealStid(GuessLikeData.TabRealDataDeal modelDeal) {
        if (PatchProxy.isSupport(new Object[]{modelDeal}, null, changeQuickRedirect, true, "e71c74b10266a8a09be014041ac94e2d", 4611686018427387904L, new Class[]{GuessLikeData.TabRealDataDeal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{modelDeal}, null, changeQuickRedirect, true, "e71c74b10266a8a09be014041ac94e2d", new Class[]{GuessLikeData.TabRealDataDeal.class}, Void.TYPE);
        } else if (modelDeal != null && !TextUtils.isEmpty(modelDeal.tabTitle)) {
            Map<Long, String> tabCache = (Map) dealStidMap.get(modelDeal.tabTitle);
            if (tabCache == null) {
                tabCache = new HashMap();
                dealStidMap.put(modelDeal.tabTitle, tabCache);
            }
            // The tab's inner map already exists at this point even when deal is null, so a title
            // with no deal leaves an empty map; a repeated deal id replaces the earlier stid.
            if (modelDeal.deal != null) {
                tabCache.put(Long.valueOf(modelDeal.deal.id), modelDeal.deal.stid);
            }
        }
    }
}

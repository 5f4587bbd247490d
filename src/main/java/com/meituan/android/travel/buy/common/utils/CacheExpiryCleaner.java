/*
 * Singleton Action1 that loadUserCache runs through doOnNext on the travel_buy_cache preferences
 * before the entry is read. When DateUtils.isToday does not accept the latestCacheTime stamped by
 * BuyUserCacheWriter, it clears every key in those preferences, the stamp included. Preferences
 * without a stamp are left alone.
 */
package com.meituan.android.travel.buy.common.utils;

import android.content.SharedPreferences;

import com.meituan.android.travel.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Date;

import rx.functions.Action1;

public final class CacheExpiryCleaner implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static CacheExpiryCleaner INSTANCE;

    public static Action1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b31f805d2fdf2971197f85f50980376c", 4611686018427387904L, new Class[0], Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b31f805d2fdf2971197f85f50980376c", new Class[0], Action1.class);
        }
        return INSTANCE;
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "35cc18066c7cc93b1f32d5d5085ed663", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "35cc18066c7cc93b1f32d5d5085ed663", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new CacheExpiryCleaner();
        }
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "faa152cbb7416084d4460306ed58101a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "faa152cbb7416084d4460306ed58101a", new Class[]{Object.class}, Void.TYPE);
        } else {
            SharedPreferences preferences = (SharedPreferences) obj;
            if (PatchProxy.isSupport(new Object[]{preferences}, null, BuyUserCacheHelper.changeQuickRedirect, true, "068f13bc411d41c4199f50e6701b1a22", 4611686018427387904L, new Class[]{SharedPreferences.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{preferences}, null, BuyUserCacheHelper.changeQuickRedirect, true, "068f13bc411d41c4199f50e6701b1a22", new Class[]{SharedPreferences.class}, Void.TYPE);
            } else if (preferences.contains("latestCacheTime")) {
                long latestCacheTime = preferences.getLong("latestCacheTime", 0L);
                // the whole cache is dropped once the last write is outdated
                if (!DateUtils.isToday(new Date(latestCacheTime))) {
                    // clear removes the entries for all cache keys and latestCacheTime together,
                    // so the cleaner then does nothing until a new write. apply updates the
                    // in-memory preferences at once, so the load that follows in the same stream
                    // already sees them empty.
                    preferences.edit().clear().apply();
                }
            }
        }
    }
}

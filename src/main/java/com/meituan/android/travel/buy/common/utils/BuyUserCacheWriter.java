/*
 * Action1 that takes the JSON from BuyUserCacheSerializer and stores it in the travel_buy_cache
 * preferences, recording latestCacheTime in the same edit. createWriter builds one writer per
 * save, holding the context and key until the asynchronous write runs.
 */
package com.meituan.android.travel.buy.common.utils;

import android.content.Context;

import com.meituan.android.time.ServerTime;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class BuyUserCacheWriter implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    private final long cacheKey;

    public static Action1 createWriter(Context context, long cacheKey) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(cacheKey)}, null, changeQuickRedirect, true, "34270f74cd88c343a0c21443e91ac768", 4611686018427387904L, new Class[]{Context.class, Long.TYPE}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{context, new Long(cacheKey)}, null, changeQuickRedirect, true, "34270f74cd88c343a0c21443e91ac768", new Class[]{Context.class, Long.TYPE}, Action1.class);
        }
        return new BuyUserCacheWriter(context, cacheKey);
    }

    public BuyUserCacheWriter(Context context, long cacheKey) {
        this.context = context;
        this.cacheKey = cacheKey;
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "cd4c9eb1e00cd218bf05e981773908d6", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "cd4c9eb1e00cd218bf05e981773908d6", new Class[]{Object.class}, Void.TYPE);
        } else {
            Context context = this.context;
            long cacheKey = this.cacheKey;
            // The item is the serializer's String output; the check below uses
            // BuyUserCacheHelper's changeQuickRedirect, so a helper patch can replace the write.
            String json = (String) obj;
            if (PatchProxy.isSupport(new Object[]{context, new Long(cacheKey), json}, null, BuyUserCacheHelper.changeQuickRedirect, true, "93fc9dcfee5572135fe40ac6ba134464", 4611686018427387904L, new Class[]{Context.class, Long.TYPE, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, new Long(cacheKey), json}, null, BuyUserCacheHelper.changeQuickRedirect, true, "93fc9dcfee5572135fe40ac6ba134464", new Class[]{Context.class, Long.TYPE, String.class}, Void.TYPE);
            } else {
                // The key is the decimal form of cacheKey, so 42 is stored under "42", and reusing
                // a key overwrites the earlier entry. Both values go through one editor and are
                // applied together, with apply doing the disk write in the background. Each write
                // refreshes latestCacheTime, which CacheExpiryCleaner reads on the next load.
                context.getSharedPreferences("travel_buy_cache", Context.MODE_PRIVATE).edit().putString(String.valueOf(cacheKey), json).putLong("latestCacheTime", ServerTime.currentTimeMillis()).apply();
            }
        }
    }
}

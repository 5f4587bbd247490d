/*
 * Reads cached BuyUserCacheData for one user from a SharedPreferences instance, as an RxJava
 * Func1. create(userId) captures the id, and call() receives the preferences. It looks up the JSON
 * stored for that id and parses it with the shared Gson, or yields null when nothing is stored.
 * Each method first lets PatchProxy redirect it to a registered replacement, and otherwise runs
 * its own body.
 */
package com.meituan.android.travel.buy.common.utils;

import android.content.SharedPreferences;

import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.buy.common.model.BuyUserCacheData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class BuyUserCacheLoader implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction; it selects the single preference key that call() reads.
     */
    private final long userId;

    public final Object call(Object object) {
        Object result;
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "a734dce5559ce4eb39c90e38e3d5e568", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            result = PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "a734dce5559ce4eb39c90e38e3d5e568", new Class[]{Object.class}, Object.class);
        } else {
            long userId = this.userId;
            // The input must be a SharedPreferences; any other type throws ClassCastException
            // here.
            SharedPreferences preferences = (SharedPreferences) object;
            // A replacement registered on BuyUserCacheHelper's redirect can supply the result
            // instead of the local lookup below.
            if (PatchProxy.isSupport(new Object[]{new Long(userId), preferences}, null, BuyUserCacheHelper.changeQuickRedirect, true, "cab745ce0e65b09bec1ab569c997ee1b", 4611686018427387904L, new Class[]{Long.TYPE, SharedPreferences.class}, BuyUserCacheData.class)) {
                result = (BuyUserCacheData) PatchProxy.accessDispatch(new Object[]{new Long(userId), preferences}, null, BuyUserCacheHelper.changeQuickRedirect, true, "cab745ce0e65b09bec1ab569c997ee1b", new Class[]{Long.TYPE, SharedPreferences.class}, BuyUserCacheData.class);
            } else {
                // The cache entry is stored as JSON under the id's string form
                String key = String.valueOf(userId);
                // A missing key gives null, so downstream code must handle an absent cache; for
                // user 42 only the key "42" is checked.
                if (!preferences.contains(key)) {
                    result = null;
                } else {
                    // The empty default is never reached here, because contains() was checked just
                    // before.
                    String json = preferences.getString(key, "");
                    result = TravelGsonHelper.getGson().fromJson(json, BuyUserCacheData.class);
                }
            }
        }
        return result;
    }

    /**
     * Returns a new loader on every call, bound to the given user id.
     */
    public static Func1 create(long j) {
        return PatchProxy.isSupport(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "95f3524f0df6fcecef3ed29d759983e0", 4611686018427387904L, new Class[]{Long.TYPE}, Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "95f3524f0df6fcecef3ed29d759983e0", new Class[]{Long.TYPE}, Func1.class) : new BuyUserCacheLoader(j);
    }

    public BuyUserCacheLoader(long j) {
        this.userId = j;
    }
}

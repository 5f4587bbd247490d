/*
 * Func1 that turns a BuyUserCacheData into a JSON string; saveUserCache maps its data through this
 * singleton before the string reaches BuyUserCacheWriter. One stateless INSTANCE is built in the
 * static block and handed out by getInstance.
 */
package com.meituan.android.travel.buy.common.utils;

import com.google.gson.GsonBuilder;
import com.meituan.android.travel.buy.common.model.BuyUserCacheData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class BuyUserCacheSerializer implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static BuyUserCacheSerializer INSTANCE;

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b9f427d4b3ec826b31f96e126db45b42", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b9f427d4b3ec826b31f96e126db45b42", new Class[0], Func1.class);
        }
        return INSTANCE;
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "31eabd1f53e3de41667b06df0c6d3c6e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "31eabd1f53e3de41667b06df0c6d3c6e", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new BuyUserCacheSerializer();
        }
    }

    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "1e7644c1b00411cc63c33fe1416fe883", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "1e7644c1b00411cc63c33fe1416fe883", new Class[]{Object.class}, Object.class);
        }
        // The cast expects the stream item to be a BuyUserCacheData; anything else throws
        // ClassCastException, which in saveUserCache ends at CacheErrorHandler.
        BuyUserCacheData buyUserCacheData = (BuyUserCacheData) obj;
        // This check uses BuyUserCacheHelper's changeQuickRedirect, so a patch on the helper can
        // supply the JSON instead.
        if (PatchProxy.isSupport(new Object[]{buyUserCacheData}, null, BuyUserCacheHelper.changeQuickRedirect, true, "2fdf5f26186699a22bb941650c3eba62", 4611686018427387904L, new Class[]{BuyUserCacheData.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{buyUserCacheData}, null, BuyUserCacheHelper.changeQuickRedirect, true, "2fdf5f26186699a22bb941650c3eba62", new Class[]{BuyUserCacheData.class}, String.class);
        }
        // A new Gson is built on each call with CacheExclusionStrategy for serialization, so
        // fields marked ExcludeFromCache never reach the stored JSON.
        return new GsonBuilder().addSerializationExclusionStrategy(new BuyUserCacheHelper.CacheExclusionStrategy()).create().toJson(buyUserCacheData);
    }
}

/*
 * Stores BuyUserCacheData as JSON in the travel_buy_cache shared preferences, keyed by a long, and
 * reads it back. Saving maps the data through BuyUserCacheSerializer and hands the string to
 * BuyUserCacheWriter, with CacheErrorHandler as the error callback. Loading runs
 * CacheExpiryCleaner on the preferences before BuyUserCacheLoader reads the entry, and routes
 * errors to ThrowableToNullFunc via onErrorReturn. Both paths do their work on the RxJava io
 * scheduler, and CacheExclusionStrategy, used by the serializer, keeps fields marked
 * ExcludeFromCache out of the JSON.
 */
package com.meituan.android.travel.buy.common.utils;

import android.content.Context;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.meituan.android.travel.buy.common.model.BuyUserCacheData;
import com.meituan.android.travel.retrofit.annotation.ExcludeFromCache;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class BuyUserCacheHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BuyUserCacheHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b7ce21b2861187968271f21585869a2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b7ce21b2861187968271f21585869a2", new Class[0], Void.TYPE);
        }
    }

    // Serializes the data to JSON and stores it in shared preferences under the given key.
    public static void saveUserCache(Context context, long cacheKey, BuyUserCacheData buyUserCacheData) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(cacheKey), buyUserCacheData}, null, changeQuickRedirect, true, "46f91d3b02cb28013718e8d166e5060b", 4611686018427387904L, new Class[]{Context.class, Long.TYPE, BuyUserCacheData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(cacheKey), buyUserCacheData}, null, changeQuickRedirect, true, "46f91d3b02cb28013718e8d166e5060b", new Class[]{Context.class, Long.TYPE, BuyUserCacheData.class}, Void.TYPE);
        } else {
            // subscribe starts the work right away, and observeOn moves serialization and writing
            // onto io. This method therefore returns before the entry is stored, and a load
            // started at once may not see it.
            Observable.just(buyUserCacheData).observeOn(Schedulers.io()).map(BuyUserCacheSerializer.getInstance()).subscribe(BuyUserCacheWriter.createWriter(context, cacheKey), CacheErrorHandler.getInstance());
        }
    }

    // Clears outdated cache entries, then reads the entry stored under the given key.
    public static Observable<BuyUserCacheData> loadUserCache(Context context, long cacheKey) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(cacheKey)}, null, changeQuickRedirect, true, "a6ea40968494d194bae1cea0d993b305", 4611686018427387904L, new Class[]{Context.class, Long.TYPE}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{context, new Long(cacheKey)}, null, changeQuickRedirect, true, "a6ea40968494d194bae1cea0d993b305", new Class[]{Context.class, Long.TYPE}, Observable.class);
        }
        // getSharedPreferences runs on the calling thread, before observeOn; cleaning and loading
        // run on io, and only once the caller subscribes. Cleaning comes first so outdated entries
        // are cleared before the read.
        return Observable.just(context.getSharedPreferences("travel_buy_cache", Context.MODE_PRIVATE)).observeOn(Schedulers.io()).doOnNext(CacheExpiryCleaner.getInstance()).map(BuyUserCacheLoader.create(cacheKey)).onErrorReturn(ThrowableToNullFunc.getInstance());
    }

    // Leaves fields annotated with ExcludeFromCache out of the serialized cache.
    public static final class CacheExclusionStrategy implements ExclusionStrategy {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final boolean shouldSkipField(FieldAttributes fieldAttributes) {
            if (PatchProxy.isSupport(new Object[]{fieldAttributes}, this, changeQuickRedirect, false, "dc739437708c9e74f960571e13b3e043", 4611686018427387904L, new Class[]{FieldAttributes.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{fieldAttributes}, this, changeQuickRedirect, false, "dc739437708c9e74f960571e13b3e043", new Class[]{FieldAttributes.class}, Boolean.TYPE)).booleanValue();
            }
            // Fields are judged one by one and skipped only when they carry ExcludeFromCache.
            return fieldAttributes.getAnnotation(ExcludeFromCache.class) != null;
        }

        @Override
        public final boolean shouldSkipClass(Class<?> clazz) {
            // No class is skipped as a whole.
            return false;
        }
    }
}

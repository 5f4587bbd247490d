/*
 * Keeps one shared RecentCityCache behind a SingletonHolder and hands it out through the static
 * getDestination method. The holder is built in the static initializer, and its create() makes the
 * cache with the no-argument constructor. getDestination returns whatever the holder's get()
 * yields. The initializer, the constructor and getDestination each first ask PatchProxy whether a
 * hot patch replaces them; if one does, accessDispatch runs the patched body and its result is
 * used instead.
 */
package com.meituan.android.travel.singleton;

import com.meituan.android.singleton.SingletonHolder;
import com.meituan.android.travel.destination.RecentCityCache;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelDestinationHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared by every caller of getDestination; being final, it is assigned exactly once, in the
     * static block below.
     */
    private static final SingletonHolder<RecentCityCache> destinationHolder;

    static {
        // When a patch takes over class initialization, the patched code runs and this field is
        // set to null instead of to a holder.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "83cedf2183367e83d2658649ef5483e5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "83cedf2183367e83d2658649ef5483e5", new Class[0], Void.TYPE);
            destinationHolder = null;
        } else {
            destinationHolder = new SingletonHolder<RecentCityCache>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final RecentCityCache create() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c263aa9eb97fbf5345553c17369697a8", 4611686018427387904L, new Class[0], RecentCityCache.class)) {
                        return (RecentCityCache) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c263aa9eb97fbf5345553c17369697a8", new Class[0], RecentCityCache.class);
                    }
                    return new RecentCityCache();
                }
            };
        }
    }

    public TravelDestinationHolder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff9b765cf2b3e4f6b00d99f7ce7da665", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff9b765cf2b3e4f6b00d99f7ce7da665", new Class[0], Void.TYPE);
        }
    }

    public static RecentCityCache getDestination() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3183d518b5e78a7e524661cc3c0c3f50", 4611686018427387904L, new Class[0], RecentCityCache.class)) {
            return (RecentCityCache) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3183d518b5e78a7e524661cc3c0c3f50", new Class[0], RecentCityCache.class);
        }
        // Delegates to the holder built in the static block; this method adds no caching of its
        // own.
        return destinationHolder.get();
    }
}

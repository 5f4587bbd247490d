/*
 * A LinearLayout subclass with a class-wide LruCache of at most 10 string-keyed entries. The
 * static initializer creates the cache unless a PatchProxy redirect takes over initialization. Its
 * only constructor is protected and passes a null Context to LinearLayout.
 */
package com.meituan.android.travel.dealdetail;

import android.support.v4.util.LruCache;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TourFormatTextGroup extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static LruCache<String, Object> cache;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "51e9c87bcd2de3c9900c6f67319e0e67", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "51e9c87bcd2de3c9900c6f67319e0e67", new Class[0], Void.TYPE);
        } else {
            cache = new LruCache<>(10);
        }
    }

    protected TourFormatTextGroup() {
        super(null);
    }
}

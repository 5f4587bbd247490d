/*
 * Builds an Android Bundle fluently. The constructor creates the Bundle, and each put call writes
 * into it and returns the same builder so that calls can be chained.
 */
package com.meituan.android.travel.utils;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BundleBuilder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The Bundle being filled; callers read this field directly once their put calls are done.
     */
    public Bundle bundle;

    public BundleBuilder() {
        // When changeQuickRedirect supports this call, it is dispatched there and the body below is
        // skipped. Every method in these files follows that pattern.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd1386d111d743c24c3f20d1437f38c1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd1386d111d743c24c3f20d1437f38c1", new Class[0], Void.TYPE);
        } else {
            this.bundle = new Bundle();
        }
    }

    public final BundleBuilder putLong(String key, long value) {
        if (PatchProxy.isSupport(new Object[]{key, new Long(value)}, this, changeQuickRedirect, false, "c4bc126f30059be96fd73d10d6cef3a3", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, BundleBuilder.class)) {
            return (BundleBuilder) PatchProxy.accessDispatch(new Object[]{key, new Long(value)}, this, changeQuickRedirect, false, "c4bc126f30059be96fd73d10d6cef3a3", new Class[]{String.class, Long.TYPE}, BundleBuilder.class);
        }
        // A value already stored under the same key is replaced, since a Bundle keeps one value
        // per key.
        this.bundle.putLong(key, value);
        return this;
    }
}

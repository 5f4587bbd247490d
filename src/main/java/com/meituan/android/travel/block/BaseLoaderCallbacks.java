/*
 * Abstract base for loader callbacks that adds no callback methods of its own, so subclasses must
 * supply every LoaderManager.LoaderCallbacks method; its only code is a PatchProxy check in the
 * constructor.
 */
package com.meituan.android.travel.block;

import android.support.v4.app.LoaderManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseLoaderCallbacks<D> implements LoaderManager.LoaderCallbacks<D> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BaseLoaderCallbacks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2c18d5e69870f4889e6b624ebe38727", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2c18d5e69870f4889e6b624ebe38727", new Class[0], Void.TYPE);
        }
    }
}

/*
 * Lazily creates one shared holder and, through it, finds the running Application by calling the
 * platform's ActivityThread.currentApplication through reflection the first time getApplication is
 * asked. Every method first asks PatchProxy whether a replacement is registered through
 * changeQuickRedirect; if one is, it returns the dispatched result instead of running its own
 * body.
 */
package com.meituan.android.travel.utils;

import android.app.Application;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AppHolder {
    private static AppHolder instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    private Application application;

    public static AppHolder getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8b6334fd3818fedf28ef4f92f892d7b7", 4611686018427387904L, new Class[0], AppHolder.class)) {
            return (AppHolder) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8b6334fd3818fedf28ef4f92f892d7b7", new Class[0], AppHolder.class);
        }
        if (instance == null) {
            // The instance is checked again inside the class lock, so two threads that both pass
            // the first check still create only one holder.
            synchronized (AppHolder.class) {
                if (instance == null) {
                    instance = new AppHolder();
                }
            }
        }
        return instance;
    }

    public AppHolder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9bebbdcaef13cee299399f137c2d09d2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9bebbdcaef13cee299399f137c2d09d2", new Class[0], Void.TYPE);
        }
    }

    public final Application getApplication() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "82e8f756543c714a5b4a8aa0e7ccf5d1", 4611686018427387904L, new Class[0], Application.class)) {
            return (Application) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "82e8f756543c714a5b4a8aa0e7ccf5d1", new Class[0], Application.class);
        }
        // A failed lookup leaves the field null and returns null, so the reflective call is tried
        // again on the next request.
        if (this.application == null) {
            try {
                this.application = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null);
            } catch (Exception e) {
            }
        }
        return this.application;
    }
}

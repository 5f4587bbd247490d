/*
 * Keeps an Application in the public static field application for other code to read and write;
 * the constructor hands off to PatchProxy when a patch is registered and otherwise does nothing.
 */
package com.meituan.android.travel;

import android.annotation.SuppressLint;
import android.app.Application;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Silences the lint warning about holding a Context, here the Application, in a static field.
 */
@SuppressLint("StaticFieldLeak")
public final class TravelAppHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static Application application;

    public TravelAppHolder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "585f2814ff27e21a3cdc482228c462ab", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "585f2814ff27e21a3cdc482228c462ab", new Class[0], Void.TYPE);
        }
    }


}

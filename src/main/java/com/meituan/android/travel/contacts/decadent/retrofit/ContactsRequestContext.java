package com.meituan.android.travel.contacts.decadent.retrofit;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * Holds the request's client and platform and a weakly held context. The context can be collected while this
 * object is still alive.
 */
public final class ContactsRequestContext {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String client;
    public String platform;
    public WeakReference<Context> contextRef;

    public ContactsRequestContext(String requestKey, Context context) {
        // When a redirect runs, the return leaves every field at its default.
        if (PatchProxy.isSupport(new Object[]{requestKey, context}, this, changeQuickRedirect, false, "87b1c62e415edac66131658a3914fa42", 6917529027641081856L, new Class[]{String.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestKey, context}, this, changeQuickRedirect, false, "87b1c62e415edac66131658a3914fa42", new Class[]{String.class, Context.class}, Void.TYPE);
            return;
        }
        this.contextRef = new WeakReference<>(context);
        this.client = null;
        this.platform = null;
    }
}

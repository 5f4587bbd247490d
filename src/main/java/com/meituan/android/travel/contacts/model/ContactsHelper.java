/*
 * Holds an Android context weakly, together with client and platform strings that are public and
 * left for other code to set after construction. The context may be garbage collected at any time,
 * so a get() on contextRef can return null and must be checked before use.
 */
package com.meituan.android.travel.contacts.model;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public final class ContactsHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String platform;
    public String client;
    public WeakReference<Context> contextRef;

    /**
     * The tag argument is not stored. Only the context is kept, weakly, and client and platform
     * start as null.
     */
    public ContactsHelper(String tag, Context context) {
        // When PatchProxy reports support for this call, construction is handed to accessDispatch
        // and the assignments below are skipped.
        if (PatchProxy.isSupport(new Object[]{tag, context}, this, changeQuickRedirect, false,
                "3e96a7d04e20f6c12392fcc461176d23", 6917529027641081856L,
                new Class[]{String.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, context}, this, changeQuickRedirect, false,
                    "3e96a7d04e20f6c12392fcc461176d23", new Class[]{String.class, Context.class},
                    Void.TYPE);
            return;
        }
        this.contextRef = new WeakReference<>(context);
        this.client = null;
        this.platform = null;
    }
}

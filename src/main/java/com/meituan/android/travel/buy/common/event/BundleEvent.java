/*
 * Event that carries one Android Bundle to whoever receives it. The constructor stores the Bundle
 * only on its normal path; when PatchProxy.isSupport reports a redirect, the call goes to
 * PatchProxy.accessDispatch instead and the field is not assigned here.
 */
package com.meituan.android.travel.buy.common.event;

import android.os.Bundle;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BundleEvent extends Event {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Bundle bundle;

    public BundleEvent(Bundle bundle)
    {
        if (!PatchProxy.isSupport(new Object[] {
                bundle
        }, this, changeQuickRedirect, false, "6ac6717f2a48a7128e3086812558fee4", 6917529027641081856L, new Class[] {
                android.os.Bundle.class
        }, Void.TYPE))
        {
            this.bundle = bundle;
        } else
        {
            PatchProxy.accessDispatch(new Object[] {
                    bundle
            }, this, changeQuickRedirect, false, "6ac6717f2a48a7128e3086812558fee4", new Class[] {
                    android.os.Bundle.class
            }, Void.TYPE);
        }
    }
}

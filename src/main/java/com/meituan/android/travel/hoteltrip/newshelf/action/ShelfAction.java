/*
 * Carries a Bundle of request values as an event from ShelfView to ShelfPresenter, which reads the
 * public bundle field directly in onEvent.
 */
package com.meituan.android.travel.hoteltrip.newshelf.action;

import android.os.Bundle;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShelfAction extends BaseAction<Bundle> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Bundle bundle;

    public ShelfAction(Bundle bundle2) {
        // When PatchProxy.isSupport accepts the call, accessDispatch handles it and the bundle
        // field stays null.
        if (PatchProxy.isSupport(new Object[]{bundle2}, this, changeQuickRedirect, false, "1b83b3dcf3c29275d71af8c5c5cbb29f", 6917529027641081856L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle2}, this, changeQuickRedirect, false, "1b83b3dcf3c29275d71af8c5c5cbb29f", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        this.bundle = bundle2;
    }
}

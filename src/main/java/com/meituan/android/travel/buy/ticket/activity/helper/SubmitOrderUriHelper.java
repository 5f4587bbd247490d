/*
 * Builds a UriUtils.Builder rooted at the submit-order path when constructed and keeps it in a
 * private field.
 */
package com.meituan.android.travel.buy.ticket.activity.helper;

import com.meituan.android.base.util.UriUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderUriHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    private UriUtils.Builder uriBuilder;

    public SubmitOrderUriHelper() {
        // When PatchProxy dispatches, the constructor returns early and uriBuilder stays null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d1a23f0cef64aea53869bb190e86a91", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d1a23f0cef64aea53869bb190e86a91", new Class[0], Void.TYPE);
            return;
        }
        this.uriBuilder = new UriUtils.Builder("travel/mpplus/submitOrder");
    }
}

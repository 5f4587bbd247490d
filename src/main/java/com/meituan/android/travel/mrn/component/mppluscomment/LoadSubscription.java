/*
 * Ties the lifetime of one comment load to RxJava unsubscription. DataLoadAction.call adds it to
 * the subscriber, and unsubscribing marks it done and cancels the in-flight request on the
 * service.
 */
package com.meituan.android.travel.mrn.component.mppluscomment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscription;

public final class LoadSubscription implements Subscription {
    public final MpPlusCommentView.DataLoadAction dataLoadAction;
    public boolean unsubscribed = false;
    public static ChangeQuickRedirect changeQuickRedirect;

    public LoadSubscription(MpPlusCommentView.DataLoadAction action) {
        this.dataLoadAction = action;
    }

    @Override
    public final void unsubscribe() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d007f43cf22c6e596ce52297fbe97fe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d007f43cf22c6e596ce52297fbe97fe", new Class[0], Void.TYPE);
            return;
        }
        // The flag is set first, so isUnsubscribed reports true whether or not a cancel follows.
        this.unsubscribed = true;
        // A token of zero or below means no request is known, including the initial -1 before
        // requestData returns, so in that case only the flag changes.
        if (MpPlusCommentView.DataLoadAction.getRequestToken(this.dataLoadAction) > 0) {
            MpPlusCommentView.DataLoadAction.getDataRequestService(this.dataLoadAction).cancelRequest(MpPlusCommentView.DataLoadAction.getRequestToken(this.dataLoadAction));
        }
    }

    @Override
    public final boolean isUnsubscribed() {
        return this.unsubscribed;
    }
}

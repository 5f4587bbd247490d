/*
 * Turns the block-listener callbacks of a comment request service into one RxJava Subscriber, so a
 * single load becomes a one-shot stream. A delivered comment block is emitted and the stream is
 * completed. A status change becomes an error whose message is the status number. Both paths do
 * nothing once the subscriber reports itself unsubscribed, so callbacks that arrive after the
 * subscription has ended are dropped.
 */
package com.meituan.android.travel.mrn.component.mppluscomment;

import com.meituan.android.travel.widgets.feed.bean.CommentBlockBean;
import com.meituan.android.travel.widgets.feed.block.BlockListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscriber;

public final class BlockCallback implements BlockListener {
    public final MpPlusCommentView.DataLoadAction dataLoadAction;
    public final Subscriber subscriber;
    public static ChangeQuickRedirect changeQuickRedirect;

    public BlockCallback(MpPlusCommentView.DataLoadAction action, Subscriber subscriber) {
        this.dataLoadAction = action;
        this.subscriber = subscriber;
    }

    @Override
    public final void onCommentBlockChanged(CommentBlockBean commentBlockBean) {
        // When PatchProxy.isSupport reports a redirect for this method, accessDispatch runs
        // instead of the body. Otherwise the block is emitted and the stream is completed straight
        // away, so each subscriber sees at most one block.
        if (PatchProxy.isSupport(new Object[]{commentBlockBean}, this, changeQuickRedirect, false, "e63dd9502f3f37c58465c79db5c6888c", 4611686018427387904L, new Class[]{CommentBlockBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commentBlockBean}, this, changeQuickRedirect, false, "e63dd9502f3f37c58465c79db5c6888c", new Class[]{CommentBlockBean.class}, Void.TYPE);
        } else if (!this.subscriber.isUnsubscribed()) {
            this.subscriber.onNext(commentBlockBean);
            this.subscriber.onCompleted();
        }
    }

    @Override
    public final void onStatusChanged(int status) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, "9eb6c8f170a074228c6012fe259f5b0d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, "9eb6c8f170a074228c6012fe259f5b0d", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (!this.subscriber.isUnsubscribed()) {
            // A status of 5, for example, becomes an error with message "5". In setDealId,
            // onErrorReturn turns any such error into a null block, which hides the comment block.
            this.subscriber.onError(new Throwable(String.valueOf(status)));
        }
    }
}

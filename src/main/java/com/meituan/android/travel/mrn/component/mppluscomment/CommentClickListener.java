/*
 * Turns a click on a view into a call to the static MpPlusCommentView.onFooterClick, passing the
 * clicked view and the MpPlusCommentView captured when the listener was built. create and the
 * constructor give the same listener unless PatchProxy takes over create.
 */
package com.meituan.android.travel.mrn.component.mppluscomment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view every click is forwarded to; it is set once and never replaced.
     */
    private final MpPlusCommentView commentView;

    public static View.OnClickListener create(MpPlusCommentView commentView) {
        if (PatchProxy.isSupport(new Object[]{commentView}, null, changeQuickRedirect, true, "72ea6ec3fdbc589be1a6b625ab0e2d61",
                4611686018427387904L, new Class[]{MpPlusCommentView.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{commentView}, null, changeQuickRedirect, true,
                    "72ea6ec3fdbc589be1a6b625ab0e2d61", new Class[]{MpPlusCommentView.class}, View.OnClickListener.class);
        } else {
            return new CommentClickListener(commentView);
        }
    }

    public CommentClickListener(MpPlusCommentView commentView) {
        this.commentView = commentView;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "08dceaeb21d0f7048d0a8f7ba58942fc",
                4611686018427387906L, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "08dceaeb21d0f7048d0a8f7ba58942fc",
                    new Class[]{View.class}, void.class);
        } else {
            // The clicked view is passed through as given, and this listener does no filtering of
            // its own, so every click it receives reaches onFooterClick.
            MpPlusCommentView.onFooterClick(this.commentView, v);
        }
    }
}

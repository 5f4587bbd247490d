/*
 * Adapts an Rx Action1 callback to the comment view. Each emitted value is cast to
 * CommentBlockBean and passed to the static MpPlusCommentView.renderBlock, together with the
 * MpPlusCommentView captured at construction. Instances come from create or the constructor and
 * keep no other state.
 */
package com.meituan.android.travel.mrn.component.mppluscomment;

import com.meituan.android.travel.widgets.feed.bean.CommentBlockBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class CommentBlockAction implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction; every call renders into this same view.
     */
    private final MpPlusCommentView commentView;

    public static Action1 create(MpPlusCommentView commentView) {
        // When PatchProxy.isSupport accepts this call, accessDispatch supplies the result;
        // otherwise a new instance wrapping commentView is returned.
        if (PatchProxy.isSupport(new Object[]{commentView}, null, changeQuickRedirect, true, "04c5bbded4ab32ed14a42488d853a77d",
                4611686018427387904L, new Class[]{MpPlusCommentView.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{commentView}, null, changeQuickRedirect, true,
                    "04c5bbded4ab32ed14a42488d853a77d", new Class[]{MpPlusCommentView.class}, Action1.class);
        } else {
            return new CommentBlockAction(commentView);
        }
    }

    public CommentBlockAction(MpPlusCommentView commentView) {
        this.commentView = commentView;
    }

    @Override
    public final void call(Object commentBlock) {
        if (PatchProxy.isSupport(new Object[]{commentBlock}, this, changeQuickRedirect, false, "1b711460c210462d2f0cd21a29bc61ad",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{commentBlock}, this, changeQuickRedirect, false, "1b711460c210462d2f0cd21a29bc61ad",
                    new Class[]{Object.class}, void.class);
        } else {
            // A value that is not a CommentBlockBean fails here with a ClassCastException before
            // renderBlock runs.
            MpPlusCommentView.renderBlock(this.commentView, (CommentBlockBean) commentBlock);
        }
    }
}

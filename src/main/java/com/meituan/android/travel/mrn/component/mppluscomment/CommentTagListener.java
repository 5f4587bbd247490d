/*
 * Bridges tag taps in a TagFlowLayout to the static MpPlusCommentView.onTagClick. Each listener
 * holds one MpPlusCommentView, and onTagClick forwards the tapped view, the int argument and the
 * FlowLayout to the handler along with that view. It returns whatever boolean the handler gives.
 */
package com.meituan.android.travel.mrn.component.mppluscomment;

import android.view.View;

import com.meituan.android.travel.widgets.feed.view.FlowLayout;
import com.meituan.android.travel.widgets.feed.view.TagFlowLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentTagListener implements TagFlowLayout.OnTagClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Captured at construction and used for every tap this listener receives.
     */
    private final MpPlusCommentView commentView;

    public static TagFlowLayout.OnTagClickListener create(MpPlusCommentView commentView) {
        if (PatchProxy.isSupport(new Object[]{commentView}, null, changeQuickRedirect, true, "4276909ffec8465bf38e08559e057a12",
                4611686018427387904L, new Class[]{MpPlusCommentView.class}, TagFlowLayout.OnTagClickListener.class)) {
            return (TagFlowLayout.OnTagClickListener) PatchProxy.accessDispatch(new Object[]{commentView}, null, changeQuickRedirect, true,
                    "4276909ffec8465bf38e08559e057a12", new Class[]{MpPlusCommentView.class}, TagFlowLayout.OnTagClickListener.class);
        } else {
            return new CommentTagListener(commentView);
        }
    }

    public CommentTagListener(MpPlusCommentView commentView) {
        this.commentView = commentView;
    }

    @Override
    public final boolean onTagClick(View view, int i, FlowLayout flowLayout) {
        // The int argument is boxed into an Integer because PatchProxy takes its arguments as an
        // Object array.
        if (PatchProxy.isSupport(new Object[]{view, new Integer(i), flowLayout}, this, changeQuickRedirect, false,
                "51cdb2a4d34f5f3303fe20100aa481b1", 4611686018427387904L,
                new Class[]{View.class, int.class, FlowLayout.class}, boolean.class)) {
            // A dispatched result arrives as an Object and is unboxed back to boolean.
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, new Integer(i), flowLayout}, this, changeQuickRedirect, false,
                    "51cdb2a4d34f5f3303fe20100aa481b1", new Class[]{View.class, int.class, FlowLayout.class}, boolean.class))
                    .booleanValue();
        } else {
            // The handler's boolean is returned unchanged, so this listener makes no decision of
            // its own about whether the tap was handled.
            return MpPlusCommentView.onTagClick(this.commentView, view, i, flowLayout);
        }
    }
}

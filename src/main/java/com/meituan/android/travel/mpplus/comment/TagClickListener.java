/*
 * Routes tag taps from the TagFlowLayout in CommentBlockView back to CommentBlockView.onTagClick,
 * passing along the view it was created for; createView installs it with create(this). The boolean
 * result is whatever onTagClick decides: true after opening the review list, and false when the
 * tag, the bean or a positive bean id is missing.
 */
package com.meituan.android.travel.mpplus.comment;

import android.view.View;

import com.meituan.android.travel.widgets.feed.view.FlowLayout;
import com.meituan.android.travel.widgets.feed.view.TagFlowLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TagClickListener implements TagFlowLayout.OnTagClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the CommentBlockView whose model onTagClick reads; set once in the constructor.
     */
    private final CommentBlockView presenter;

    public TagClickListener(CommentBlockView commentBlockView) {
        this.presenter = commentBlockView;
    }

    public static TagFlowLayout.OnTagClickListener create(CommentBlockView commentBlockView) {
        // When PatchProxy has a redirect registered, the dispatched listener is returned instead
        // of a new one.
        if (PatchProxy.isSupport(new Object[]{commentBlockView}, null, changeQuickRedirect, true, "996b85dd304f77cb155fa410d9e87657", 4611686018427387904L, new Class[]{CommentBlockView.class}, TagFlowLayout.OnTagClickListener.class)) {
            return (TagFlowLayout.OnTagClickListener) PatchProxy.accessDispatch(new Object[]{commentBlockView}, null, changeQuickRedirect, true, "996b85dd304f77cb155fa410d9e87657", new Class[]{CommentBlockView.class}, TagFlowLayout.OnTagClickListener.class);
        }
        return new TagClickListener(commentBlockView);
    }

    @Override
    public final boolean onTagClick(View view, int i, FlowLayout flowLayout) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(i), flowLayout}, this, changeQuickRedirect, false, "efef41bafbc63d6aa88da0935204ee3e", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, FlowLayout.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, new Integer(i), flowLayout}, this, changeQuickRedirect, false, "efef41bafbc63d6aa88da0935204ee3e", new Class[]{View.class, Integer.TYPE, FlowLayout.class}, Boolean.TYPE)).booleanValue();
        }
        // The position and layout are forwarded unchanged, although onTagClick does not use them.
        return CommentBlockView.onTagClick(this.presenter, view, i, flowLayout);
    }
}

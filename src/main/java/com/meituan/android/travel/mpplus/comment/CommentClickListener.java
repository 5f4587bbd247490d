/*
 * Adapts a CommentBlockView into a View.OnClickListener. create or the constructor binds the
 * block, and each onClick passes the block and the clicked view to the static
 * CommentBlockView.onFooterClick. create and onClick first ask PatchProxy whether a patch replaces
 * them, and run their own body only when it reports none.
 */
package com.meituan.android.travel.mpplus.comment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentClickListener implements View.OnClickListener {
    /**
     * Creates a listener that forwards view clicks to the block.
     *
     * @param block the block
     * @return the OnClickListener
     */
    public static View.OnClickListener create(CommentBlockView block) {

        // When a patch is registered for this factory, the listener it returns is used in place of
        // a new instance.
        if (PatchProxy.isSupport(new Object[]{block}, null, changeQuickRedirect, true, "4893e80e5e5ee06688a319043e378086", 4611686018427387904L, new Class[]{CommentBlockView.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{block}, null, changeQuickRedirect, true, "4893e80e5e5ee06688a319043e378086", new Class[]{CommentBlockView.class}, View.OnClickListener.class);
        } else {
            return new CommentClickListener(block);
        }
    }

    public CommentClickListener(CommentBlockView block) {
        // The block is kept for the listener's whole life without a null check, so a null block is
        // handed to onFooterClick as is.
        this.controller = block;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a74570bb5ac4fc59b40968ae6d0a970d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a74570bb5ac4fc59b40968ae6d0a970d", new Class[]{View.class}, Void.TYPE);
        } else {
            // The block is passed explicitly because onFooterClick is static. The listener holds
            // no other state.
            CommentBlockView.onFooterClick(this.controller, view);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    private final CommentBlockView controller;
}

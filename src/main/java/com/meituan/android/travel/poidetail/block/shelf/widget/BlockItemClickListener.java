/*
 * Click listener that, on click, calls BasicSimpleBlock.expandAllItems with a block and a view
 * fixed when the listener is made, plus the view that was actually clicked. The static create
 * factory and the constructor only bind that pair, so each listener serves one block and one view.
 * Both create and onClick first ask PatchProxy whether a redirect is registered on
 * changeQuickRedirect; if so, they hand the call to it and skip their own body.
 */
package com.meituan.android.travel.poidetail.block.shelf.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BlockItemClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both fields are fixed at creation, so targeting a different block or view needs a new
     * listener.
     */
    private final BasicSimpleBlock block;
    private final View view;

    public static View.OnClickListener create(BasicSimpleBlock block, View view) {
        if (PatchProxy.isSupport(new Object[]{block, view}, null, changeQuickRedirect, true, "f020aa798a8be26c8cd4c68b9e9afd8d", 4611686018427387904L, new Class[]{BasicSimpleBlock.class, View.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{block, view}, null, changeQuickRedirect, true, "f020aa798a8be26c8cd4c68b9e9afd8d", new Class[]{BasicSimpleBlock.class, View.class}, View.OnClickListener.class);
        }
        return new BlockItemClickListener(block, view);
    }

    public BlockItemClickListener(BasicSimpleBlock block, View view) {
        this.block = block;
        this.view = view;
    }

    @Override
    public final void onClick(View view1) {
        if (PatchProxy.isSupport(new Object[]{view1}, this, changeQuickRedirect, false, "183b9429a595556f5f9b2af6a698d762", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view1}, this, changeQuickRedirect, false, "183b9429a595556f5f9b2af6a698d762", new Class[]{View.class}, Void.TYPE);
        } else {
            BasicSimpleBlock.expandAllItems(block, view, view1);
        }
    }
}

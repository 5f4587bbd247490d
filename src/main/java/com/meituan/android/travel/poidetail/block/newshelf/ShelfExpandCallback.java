/*
 * Binds a shelf block and a list position into a collapse-scroll listener. When the expandable SPU
 * list calls onCollapseScrollAnchor, the block scrolls back to the stored position. createCallback
 * is the factory that builds one listener per position, and both fields are fixed when the
 * listener is built.
 */
package com.meituan.android.travel.poidetail.block.newshelf;

import com.meituan.android.travel.poidetail.block.newshelf.widget.spu.SpuListExpandableView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShelfExpandCallback implements SpuListExpandableView.OnCollapseScrollAnchorListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final NewShelfBlock block;
    /**
     * Captured when the listener is created and passed unchanged to
     * NewShelfBlock.scrollToPosition, so it does not follow later changes to the list.
     */
    private final int position;

    public ShelfExpandCallback(NewShelfBlock block, int position) {
        this.block = block;
        this.position = position;
    }

    public static SpuListExpandableView.OnCollapseScrollAnchorListener createCallback(NewShelfBlock block, int position) {
        if (PatchProxy.isSupport(new Object[]{block, new Integer(position)}, null, changeQuickRedirect, true, "b45e2080da5ed571b2aab261d00590e4", 4611686018427387904L, new Class[]{NewShelfBlock.class, Integer.TYPE}, SpuListExpandableView.OnCollapseScrollAnchorListener.class)) {
            return (SpuListExpandableView.OnCollapseScrollAnchorListener) PatchProxy.accessDispatch(new Object[]{block, new Integer(position)}, null, changeQuickRedirect, true, "b45e2080da5ed571b2aab261d00590e4", new Class[]{NewShelfBlock.class, Integer.TYPE}, SpuListExpandableView.OnCollapseScrollAnchorListener.class);
        }
        return new ShelfExpandCallback(block, position);
    }

    @Override
    public final void onCollapseScrollAnchor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de91507dc34557d7a82cb3c8ddf33284", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de91507dc34557d7a82cb3c8ddf33284", new Class[0], Void.TYPE);
        } else {
            // Delegates the scroll to the block; the listener keeps no view state of its own.
            this.block.scrollToPosition(this.position);
        }
    }
}

/*
 * Click listener that reports a click on one item of a block. On click it calls
 * BasicSimpleBlock.onItemClick with the block and the index bound when the listener was made, plus
 * the clicked view. Because the index is copied in, a listener made for position 2 keeps reporting
 * 2 even if the items change, so listeners must be rebuilt when the list changes. If a PatchProxy
 * redirect is registered on changeQuickRedirect, it replaces the body of each method.
 */
package com.meituan.android.travel.poidetail.block.shelf.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BlockPositionClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final BasicSimpleBlock block;
    private final int position;

    public static View.OnClickListener create(BasicSimpleBlock block, int position) {
        // The position is boxed into an Integer only to fit the PatchProxy argument array; the
        // body itself works on the int.
        if (PatchProxy.isSupport(new Object[]{block, new Integer(position)}, null, changeQuickRedirect, true, "4beb3481612e3898e2895660dec31644", 4611686018427387904L, new Class[]{BasicSimpleBlock.class, Integer.TYPE}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{block, new Integer(position)}, null, changeQuickRedirect, true, "4beb3481612e3898e2895660dec31644", new Class[]{BasicSimpleBlock.class, Integer.TYPE}, View.OnClickListener.class);
        }
        return new BlockPositionClickListener(block, position);
    }

    public BlockPositionClickListener(BasicSimpleBlock block, int position) {
        this.block = block;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e992ecc7cd6f4c00cb4560535ecf24b3", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e992ecc7cd6f4c00cb4560535ecf24b3", new Class[]{View.class}, Void.TYPE);
        } else {
            BasicSimpleBlock.onItemClick(block, position, view);
        }
    }
}

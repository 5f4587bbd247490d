/*
 * Click listener that calls BasicSimpleBlock.toggleContentVisibility with a block, a view captured
 * at creation and the view actually clicked. It has the same shape as the sibling listeners: a
 * static create factory that returns a new instance, final fields fixed in the constructor, and
 * PatchProxy checks on changeQuickRedirect. When a redirect is present, those checks hand the call
 * over and skip the local body.
 */
package com.meituan.android.travel.poidetail.block.shelf.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BlockViewClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final BasicSimpleBlock block;
    private final View view;

    public static View.OnClickListener create(BasicSimpleBlock block, View view) {
        if (PatchProxy.isSupport(new Object[]{block, view}, null, changeQuickRedirect, true, "673cfbcb083eac732ed249cdb145319c", 4611686018427387904L, new Class[]{BasicSimpleBlock.class, View.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{block, view}, null, changeQuickRedirect, true, "673cfbcb083eac732ed249cdb145319c", new Class[]{BasicSimpleBlock.class, View.class}, View.OnClickListener.class);
        }
        return new BlockViewClickListener(block, view);
    }

    public BlockViewClickListener(BasicSimpleBlock block, View view) {
        this.block = block;
        this.view = view;
    }

    @Override
    public final void onClick(View view1) {
        if (PatchProxy.isSupport(new Object[]{view1}, this, changeQuickRedirect, false, "5773950c465fd9de7962f1f02e036eb5", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view1}, this, changeQuickRedirect, false, "5773950c465fd9de7962f1f02e036eb5", new Class[]{View.class}, Void.TYPE);
        } else {
            // The toggle itself lives in BasicSimpleBlock; this listener only carries the
            // arguments it needs.
            BasicSimpleBlock.toggleContentVisibility(block, view, view1);
        }
    }
}

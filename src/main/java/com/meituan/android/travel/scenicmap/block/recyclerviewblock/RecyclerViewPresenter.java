/*
 * Abstract presenter for recycler view blocks that refreshes its content each time it is given a
 * block. setBlock is final and runs the parent setBlock before updateContent. As a result,
 * updateContent sees the new block, and subclasses cannot skip the refresh by overriding setBlock.
 */
package com.meituan.android.travel.scenicmap.block.recyclerviewblock;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class RecyclerViewPresenter<V extends BaseRipperView> extends BasePresenter<V> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RecyclerViewPresenter(Context context, V v) {
        super(context, v);
        // Nothing follows this dispatch, so the redirected and normal paths end the same way.
        if (PatchProxy.isSupport(new Object[]{context, v}, this, changeQuickRedirect, false, "04a7b56b8a40f59d1b38009b47f4cd70", 6917529027641081856L, new Class[]{Context.class, BaseRipperView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, v}, this, changeQuickRedirect, false, "04a7b56b8a40f59d1b38009b47f4cd70", new Class[]{Context.class, BaseRipperView.class}, Void.TYPE);
        }
    }

    /**
     * Subclasses implement the content refresh here; setBlock is its only caller in this class.
     */
    public abstract void updateContent();

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "473c2df5a3995b063a79d31e4f248ad9", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "473c2df5a3995b063a79d31e4f248ad9", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(block);
        updateContent();
    }
}

/*
 * Presenter for ListBlockView that ignores every event and otherwise relies on BasePresenter. Its
 * constructor and setBlock both pass through to the superclass unless PatchProxy reports a
 * redirect, in which case accessDispatch handles the call.
 */
package com.meituan.android.travel.homepage.block.listblock;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ListBlockPresenter extends BasePresenter<ListBlockView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Events delivered to this presenter are dropped, so nothing in the list block reacts to them
     * here.
     */
    @Override
    public final void onEvent(Object event) {
    }

    public ListBlockPresenter(Context context, ListBlockView view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "880ab1899ac051c9a71a2ce7ad814538", 6917529027641081856L, new Class[]{Context.class, ListBlockView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "880ab1899ac051c9a71a2ce7ad814538", new Class[]{Context.class, ListBlockView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "9c8172eea5295125025e05bd99c8b845", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "9c8172eea5295125025e05bd99c8b845", new Class[]{RipperBlock2.class}, Void.TYPE);
            // Returning here skips super.setBlock, so under a redirect this method does not give
            // the block to the base presenter.
            return;
        }
        super.setBlock(block);
    }
}

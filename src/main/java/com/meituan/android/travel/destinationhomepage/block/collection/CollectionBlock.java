/*
 * Wires up the collection block on the destination homepage. A StrategyBlock built from the second
 * string becomes the view of a CollectionPresenter, which subscribes with the first string as its
 * key. WeaverBlock gets that presenter together with the shared RipperModel. currentView and
 * getViewLayer both return that view.
 */
package com.meituan.android.travel.destinationhomepage.block.collection;

import android.content.Context;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.view.ViewLayer;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CollectionBlock extends WeaverBlock {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CollectionBlock(Context context, RipperModel ripperModel, String str, String str2) {
        super(new CollectionPresenter(context, new StrategyBlock(context, str2), str), ripperModel);
        // The redirect check comes after super, so the presenter and view are already built
        // whatever it dispatches to.
        if (PatchProxy.isSupport(new Object[]{context, ripperModel, str, str2}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, RipperModel.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, ripperModel, str, str2}, this, changeQuickRedirect, false, "", new Class[]{Context.class, RipperModel.class, String.class, String.class}, Void.TYPE);
        }
    }

    @Override
    public final BaseRipperView currentView() {
        // With no redirect registered, this is simply the WeaverBlock's current view.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], BaseRipperView.class) ? (BaseRipperView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], BaseRipperView.class) : super.currentView();
    }

    @Override
    public final ViewLayer getViewLayer() {
        return currentView();
    }
}

/*
 * Builds the travels block by handing the WeaverBlock base a TravelsPresenter and the shared
 * RipperModel, with a TravelsViewLayer created inside that presenter. The view layer holds the
 * block event listener, and the presenter holds the subscribe key. Whatever currentView yields is
 * also what getViewLayer exposes. Each method first asks PatchProxy whether a replacement is
 * registered for it, and if so it runs accessDispatch instead of its own body.
 */
package com.meituan.android.travel.destinationhomepage.block.travels;

import android.content.Context;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.view.ViewLayer;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.destinationhomepage.TravelDestinationHomepageBaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelsBlock extends WeaverBlock {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The presenter and view layer are built inline in the super call, so only the view layer gets
     * the listener and only the presenter gets the subscribe key. The dispatch check runs after
     * super has already wired them.
     */
    public TravelsBlock(final Context context, final RipperModel ripperModel,
            final String subscribeKey, final TravelDestinationHomepageBaseFragment.BlockEventListener blockEventListener) {
        super(new TravelsPresenter(context,
                new TravelsViewLayer(context, blockEventListener), subscribeKey), ripperModel);
        if (PatchProxy.isSupport(new Object[]{context, ripperModel, subscribeKey, blockEventListener}, this, changeQuickRedirect, false, "dfef310d88eacaf77743135a5e6d62e4", 6917529027641081856L, new Class[]{Context.class, RipperModel.class, String.class, TravelDestinationHomepageBaseFragment.BlockEventListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, ripperModel, subscribeKey, blockEventListener}, this, changeQuickRedirect, false, "dfef310d88eacaf77743135a5e6d62e4", new Class[]{Context.class, RipperModel.class, String.class, TravelDestinationHomepageBaseFragment.BlockEventListener.class}, Void.TYPE);
        }
    }

    @Override
    public final BaseRipperView currentView() {
        // With no replacement registered, the base class's view is returned unchanged.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f0f54444cfe1fbcf68f8976acf3d8476", 4611686018427387904L, new Class[0], BaseRipperView.class)) {
            return super.currentView();
        }
        return (BaseRipperView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0f54444cfe1fbcf68f8976acf3d8476", new Class[0], BaseRipperView.class);
    }

    @Override
    public final ViewLayer getViewLayer() {
        // The view layer is the same object that currentView returns, including a dispatched one.
        return currentView();
    }
}

/*
 * Builds the map block: the constructor creates a TravelMapBlock2 view from the context and event
 * listener, gives that view and the subscription key to a TravelMapBlockPresenter, and passes the
 * presenter and the model up to WeaverBlock. The view layer the framework asks for is the same
 * object that currentView returns.
 */
package com.meituan.android.travel.destinationhomepage.block.map;

import android.content.Context;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.destinationhomepage.TravelDestinationHomepageBaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 地图 Block
 */
public final class TravelMapBlock extends WeaverBlock {

    /**
     * Hook read by PatchProxy at the start of each method; when PatchProxy.isSupport reports a
     * replacement for the call, accessDispatch runs it and the local body is not used.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * @param mapKey 订阅地图数据的 key
     */
    public TravelMapBlock(Context context, RipperModel model, String mapKey, TravelDestinationHomepageBaseFragment.BlockEventListener listener) {
        // The presenter and its view are created inside the super call, so they exist before the
        // PatchProxy check below, whatever that check decides.
        super(new TravelMapBlockPresenter(context, new TravelMapBlock2(context, listener), mapKey), model);
        if (PatchProxy.isSupport(new Object[]{context, model, mapKey, listener}, this, changeQuickRedirect, false, "0fd644cf1c68ec5e160a11958bc43f4e", 6917529027641081856L, new Class[]{Context.class, RipperModel.class, String.class, TravelDestinationHomepageBaseFragment.BlockEventListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, model, mapKey, listener}, this, changeQuickRedirect, false, "0fd644cf1c68ec5e160a11958bc43f4e", new Class[]{Context.class, RipperModel.class, String.class, TravelDestinationHomepageBaseFragment.BlockEventListener.class}, Void.TYPE);
        }
    }

    @Override
    public final BaseRipperView currentView() {
        // Falls back to WeaverBlock's view only when no PatchProxy replacement is present for this
        // method.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8474528368b26306dbe5439580e97e1", 4611686018427387904L, new Class[0], BaseRipperView.class) ? (BaseRipperView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8474528368b26306dbe5439580e97e1", new Class[0], BaseRipperView.class) : super.currentView();
    }

    @Override
    public final com.meituan.android.hplus.ripper.view.ViewLayer getViewLayer() {
        // Delegates to currentView, so this call also goes through currentView's PatchProxy check.
        return currentView();
    }
}

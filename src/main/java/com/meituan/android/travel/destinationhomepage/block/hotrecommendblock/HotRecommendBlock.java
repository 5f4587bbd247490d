/*
 * Builds the hot-recommend block for one city. It creates a HotRecommendBlock2 view with the city
 * id, gives that view and the data key to a new HotRecommendPresenter, and passes the presenter
 * and the model to WeaverBlock. The view layer this block exposes is whatever currentView returns,
 * so a patched currentView changes both methods at once.
 */
package com.meituan.android.travel.destinationhomepage.block.hotrecommendblock;

import android.content.Context;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.view.ViewLayer;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Block that wires a HotRecommendPresenter and its HotRecommendBlock2 to the shared RipperModel.
 */
public final class HotRecommendBlock extends WeaverBlock {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final BaseRipperView currentView() {
        // When a patch is registered through PatchProxy, the patch supplies the view; otherwise
        // the view comes from the superclass.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7fd215321b6cfe90b5ef11955ace63f6", 4611686018427387904L, new Class[0], BaseRipperView.class)) {
            return (BaseRipperView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7fd215321b6cfe90b5ef11955ace63f6", new Class[0], BaseRipperView.class);
        }
        return super.currentView();
    }

    public HotRecommendBlock(Context context, RipperModel model, String dataKey, String cityId) {
        super(new HotRecommendPresenter(context, new HotRecommendBlock2(context, cityId), dataKey), model);
        // The patch check runs only after super has already built the presenter and the view, so a
        // patch here cannot stop their creation.
        if (PatchProxy.isSupport(new Object[]{context, model, dataKey, cityId}, this, changeQuickRedirect, false, "0ceeac0ebbdb581c283510b59c413859", 6917529027641081856L, new Class[]{Context.class, RipperModel.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, model, dataKey, cityId}, this, changeQuickRedirect, false, "0ceeac0ebbdb581c283510b59c413859", new Class[]{Context.class, RipperModel.class, String.class, String.class}, Void.TYPE);
        }
    }

    @Override
    public final ViewLayer getViewLayer() {
        return currentView();
    }
}

/*
 * Builds the Q&A block of the destination home page by pairing a QaDataBlock presenter, which owns
 * a fresh QaViewLayer and the caller's data key, with the shared RipperModel through the
 * WeaverBlock superclass. Each method first asks PatchProxy.isSupport whether a replacement is
 * registered on changeQuickRedirect, and if one is, runs it through accessDispatch instead of the
 * local body.
 */
package com.meituan.android.travel.destinationhomepage.block.qa;

import android.content.Context;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QaBlock extends com.meituan.android.ripperweaver.block.WeaverBlock {
    public static ChangeQuickRedirect changeQuickRedirect;

    public QaBlock(Context context, RipperModel ripperModel, String dataKey) {
        // Java requires super() first, so the presenter and view layer are created even when the
        // dispatched constructor then runs.
        super(new QaDataBlock(context, new QaViewLayer(context), dataKey), ripperModel);
        if (PatchProxy.isSupport(new Object[]{context, ripperModel, dataKey}, this, changeQuickRedirect, false, "2d735f3ebed970bb550a92f41e08f8bf", 6917529027641081856L, new Class[]{Context.class, RipperModel.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, ripperModel, dataKey}, this, changeQuickRedirect, false, "2d735f3ebed970bb550a92f41e08f8bf", new Class[]{Context.class, RipperModel.class, String.class}, Void.TYPE);
        }
    }

    /**
     * Delegates to currentView(), so both accessors return the same view layer.
     */
    @Override
    public final com.meituan.android.hplus.ripper.view.ViewLayer getViewLayer() {
        return currentView();
    }

    @Override
    public final com.meituan.android.ripperweaver.view.BaseRipperView currentView() {
        // With no replacement registered this falls through to the superclass, so getViewLayer and
        // currentView both yield the superclass's view.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b2cd6462d42dceb547ce75c8193e4ad4", 4611686018427387904L, new Class[0], com.meituan.android.ripperweaver.view.BaseRipperView.class) ? (com.meituan.android.ripperweaver.view.BaseRipperView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b2cd6462d42dceb547ce75c8193e4ad4", new Class[0], com.meituan.android.ripperweaver.view.BaseRipperView.class) : super.currentView();
    }
}

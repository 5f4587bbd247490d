/*
 * Assembles the expand block from a new ExpandView and an ExpandPresenter whose expanded flag
 * starts false, and hands both to WeaverBlock with the given RipperModel. On destruction, the
 * parent tears down first, and then the view's visibility tracker is released if it still exists.
 */
package com.meituan.android.travel.poidetail.blocks.expand;

import android.content.Context;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ExpandBlock extends WeaverBlock {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ExpandBlock(Context context, RipperModel model) {
        super(new ExpandPresenter(context, new ExpandView(context), false), model);
        // Each PatchProxy.isSupport check in these files asks whether a replacement for that
        // method is registered. When one is, accessDispatch runs it instead of the body. Here
        // super has already run by that point.
        if (PatchProxy.isSupport(new Object[]{context, model}, this, changeQuickRedirect, false, "a868b1af5f21614193b922db121b5897", 6917529027641081856L, new Class[]{Context.class, RipperModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, model}, this, changeQuickRedirect, false, "a868b1af5f21614193b922db121b5897", new Class[]{Context.class, RipperModel.class}, Void.TYPE);
        }
    }

    @Override
    public final void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad32dc32a143595104e22bb69f163ea8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad32dc32a143595104e22bb69f163ea8", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // The cast needs currentView() to be the ExpandView built in the constructor.
        ExpandView currentView = (ExpandView) currentView();
        // Repeats ExpandView's own release step using ExpandView's patch slot. When nothing is
        // patched, the tracker is released only if it is non-null, because the visibility callback
        // may already have released and cleared it.
        if (PatchProxy.isSupport(new Object[0], currentView, ExpandView.changeQuickRedirect, false, "a7196f08790f99b822148d3f7fc5daab", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], currentView, ExpandView.changeQuickRedirect, false, "a7196f08790f99b822148d3f7fc5daab", new Class[0], Void.TYPE);
        } else if (currentView.listHelper != null) {
            currentView.listHelper.release();
        }
    }
}

/*
 * Shows the room block. It creates the block's NumRoomModel and builds a single
 * GroupTourNumRoomView that it reuses. On each onViewReady it pushes the model into that widget,
 * but only when the presenter has marked the model for refresh. createView must run before
 * onViewReady, since onViewReady uses the widget that createView stores.
 */
package com.meituan.android.travel.buy.grouptour.block.numroom;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.buy.grouptour.block.view.GroupTourNumRoomView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NumRoomView extends BaseRipperView {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created lazily by createView and reused on later calls; null until then.
     */
    private GroupTourNumRoomView numRoomView;

    @Override
    public final ValueHolder createModel() {
        // Unless a patch takes over, a fresh model with its field defaults is returned, so
        // needsRefresh starts true and the first onViewReady draws it.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f975b0a12425390f98e89ca4cc3fcf30", 4611686018427387904L, new Class[0], NumRoomModel.class) ? (NumRoomModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f975b0a12425390f98e89ca4cc3fcf30", new Class[0], NumRoomModel.class) : new NumRoomModel();
    }

    public NumRoomView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7fa88f48d915ac88cc42794810d1e873", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7fa88f48d915ac88cc42794810d1e873", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "b4bd620f111985c9a60d017145a8d0ac", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "b4bd620f111985c9a60d017145a8d0ac", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Only the first call builds the widget; later calls return the same instance, so its
        // state carries over between createView calls.
        if (this.numRoomView == null) {
            this.numRoomView = new GroupTourNumRoomView(getContext());
        }
        return this.numRoomView;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "ab980a3b1feac696c15e9013c8d9eafb", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "ab980a3b1feac696c15e9013c8d9eafb", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        // The flag is cleared before setData, so a later onViewReady with no model change in
        // between skips the redraw; the presenter's subscribers set it true again when they change
        // the model.
        if (((NumRoomModel) getModel()).needsRefresh) {
            ((NumRoomModel) getModel()).needsRefresh = false;
            this.numRoomView.setData((NumRoomModel) getModel());
        }
    }
}

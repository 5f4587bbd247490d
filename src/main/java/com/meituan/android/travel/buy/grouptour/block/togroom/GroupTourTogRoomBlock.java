/*
 * Wires a GroupTourTogRoomView checkbox row into the ripperweaver block framework. createModel
 * supplies a fresh GroupTourTogRoomModel. createView builds or reuses the view and sends its
 * checkbox clicks to the presenter as a BooleanAction. onViewCreated then pushes the model into
 * that view. createView must run before onViewCreated, because onViewCreated reads the view field
 * that createView fills whenever the model asks for a refresh. createModel, createView and
 * onViewCreated each first ask PatchProxy for a redirect and, if one exists, hand the call to
 * accessDispatch instead of running their own body.
 */
package com.meituan.android.travel.buy.grouptour.block.togroom;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.travel.buy.grouptour.action.BooleanAction;
import com.meituan.android.travel.buy.grouptour.block.view.GroupTourTogRoomView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GroupTourTogRoomBlock extends com.meituan.android.ripperweaver.view.BaseRipperView {

    /**
     * Redirect handle read by PatchProxy.isSupport in this class's methods; the anonymous listener
     * in createView declares its own separate one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private GroupTourTogRoomView togRoomView;

    /**
     * Static accessor that lets the anonymous checkbox listener in createView reach this block's
     * presenter through the outer instance.
     */
    public static com.meituan.android.ripperweaver.presenter.BasePresenter presenterOf(GroupTourTogRoomBlock groupTourTogRoomBlock) {
        return groupTourTogRoomBlock.getPresenter();
    }

    @Override
    public final com.meituan.android.ripperweaver.model.ValueHolder createModel() {
        // Without a redirect, each call returns a new model whose needsRefresh starts true, so the
        // first onViewCreated after it binds the view.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5e939558e6541a2d2da040ed7351eb1", 4611686018427387904L, new Class[0], GroupTourTogRoomModel.class)) {
            return (GroupTourTogRoomModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e5e939558e6541a2d2da040ed7351eb1", new Class[0], GroupTourTogRoomModel.class);
        }
        return new GroupTourTogRoomModel();
    }

    public GroupTourTogRoomBlock(Context context) {
        super(context);
        // The redirect check runs only after super(context) has finished, so a redirect adds the
        // dispatched call but cannot skip the superclass setup.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8a0e066d7a7118f5303773738d339365", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8a0e066d7a7118f5303773738d339365", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "c8c0b57902e4325b28215ccafcc4ea7f", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "c8c0b57902e4325b28215ccafcc4ea7f", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The view is built once and reused if createView runs again, so it keeps its state; the
        // click listener below is still set on every call and replaces the previous one.
        if (this.togRoomView == null) {
            this.togRoomView = new GroupTourTogRoomView(getContext2());
        }
        this.togRoomView.setOnTogRoomCheckBoxClickListener(new GroupTourTogRoomView.OnTogRoomCheckBoxClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChecked(boolean z) {
                // The boolean is boxed as a Byte (1 or 0) only for the PatchProxy argument array.
                // Without a redirect, the checked state goes to the presenter as a BooleanAction,
                // and the cast requires the presenter to be a ToGroomPresenter or it throws
                // ClassCastException.
                if (!PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4ed4c765f282185ff30d0c2e7f674aad", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                    ((ToGroomPresenter) GroupTourTogRoomBlock.presenterOf(GroupTourTogRoomBlock.this)).onEvent(new BooleanAction(z));
                } else {
                    PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4ed4c765f282185ff30d0c2e7f674aad", new Class[]{Boolean.TYPE}, Void.TYPE);
                }
            }
        });
        return this.togRoomView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "681b7baaba4439c2c8005e529ee0df5c", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "681b7baaba4439c2c8005e529ee0df5c", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // The superclass handler runs before the refresh check.
        super.onViewCreated(view, bundle, viewGroup);
        // needsRefresh acts as a one-shot flag and is cleared before setData. With the default
        // true, the first call binds the model, and a second call with no newly set flag does
        // nothing. Binding needs togRoomView from createView.
        if (((GroupTourTogRoomModel) getModel()).needsRefresh) {
            ((GroupTourTogRoomModel) getModel()).needsRefresh = false;
            this.togRoomView.setData((GroupTourTogRoomModel) getModel());
        }
    }
}

/*
 * Shows the consult entry and sets its visibility from the chat in its ConsultChatModel.
 * createView inflates the entry once and attaches the click listener and tracking. When the model
 * is dirty, onViewReady shows the entry for a chat with a non-empty url and hides it otherwise,
 * optionally copying that state to the parent. A tap goes through ConsultClickListener to
 * openChat, which hands the url to ConsultPresenter.onEvent. isReady reports the entry ready only
 * while it exists and is visible.
 */
package com.meituan.android.travel.poidetail.blocks.consult;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.action.StringAction;
import com.meituan.android.travel.model.PreSaleChat;
import com.meituan.android.travel.monitor.Gate;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ConsultView extends BaseRipperView implements Gate {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Inflated once and reused; null until createView runs.
     */
    private View chatView;

    public ConsultView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "cd17a959fab217c1adcd8b4dc8865655", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "cd17a959fab217c1adcd8b4dc8865655", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Needs a non-null chat in the model, because its url is read directly; the url travels as a
     * StringAction, so the presenter decides how to open it.
     */
    public static void openChat(ConsultView consultView, View view) {
        if (PatchProxy.isSupport(new Object[]{consultView, view}, null, changeQuickRedirect, true, "e887f237418aef0fa4d0ac33c1c86937", 4611686018427387904L, new Class[]{ConsultView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{consultView, view}, null, changeQuickRedirect, true, "e887f237418aef0fa4d0ac33c1c86937", new Class[]{ConsultView.class, View.class}, Void.TYPE);
        } else {
            ((ConsultPresenter) consultView.getPresenter()).onEvent(new StringAction(((ConsultChatModel) consultView.getModel()).getValue().url));
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "4cb127fdbedee47ea550188272aa38a6", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "4cb127fdbedee47ea550188272aa38a6", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The null check makes createView repeatable: later calls return the same view without
        // adding a second listener or tracker binding.
        if (this.chatView == null) {
            // Passing false for attachToRoot means the parent supplies only layout parameters; the
            // view is returned, not added.
            this.chatView = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__layout_consult_blue, viewGroup, false);
            this.chatView.setOnClickListener(ConsultClickListener.create(this));
            IcebergTracker.bindTag(this.chatView, "chat");
            // Click and exposure events are registered under fixed ids on the travel channel.
            IcebergTracker.clickEvent(this.chatView).bid("b_dpwrnrfm").channel("travel");
            IcebergTracker.viewEvent(this.chatView).bid("b_bpy9g2zl").channel("travel");
        }
        return this.chatView;
    }

    @Override
    public final ValueHolder createModel() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c519857289df1d52b0d0a8ae9a693f7b", 4611686018427387904L, new Class[0], ConsultChatModel.class) ? (ConsultChatModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c519857289df1d52b0d0a8ae9a693f7b", new Class[0], ConsultChatModel.class) : new ConsultChatModel();
    }

    @Override
    public final boolean isReady() {
        // Gate check: false before createView has run and while the entry is GONE or INVISIBLE,
        // for example after a chat with an empty url.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76eca2202bb5f498a8f5980e98061358", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76eca2202bb5f498a8f5980e98061358", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return this.chatView != null && this.chatView.getVisibility() == View.VISIBLE;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "c39e7516bbf658b14ebc41733cf9af3a", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "c39e7516bbf658b14ebc41733cf9af3a", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        ConsultChatModel consultChatModel = (ConsultChatModel) getModel();
        // The flag limits the work to once per new value; later onViewReady calls keep the current
        // visibility until setValue marks the model dirty again.
        if (consultChatModel.dirty) {
            consultChatModel.dirty = false;
            PreSaleChat value = consultChatModel.getValue();
            // A null chat or an empty url hides the entry with GONE. Anything else shows it.
            if (value == null || TextUtils.isEmpty(value.url)) {
                this.chatView.setVisibility(View.GONE);
            } else {
                this.chatView.setVisibility(View.VISIBLE);
            }
            // With the flag on, the parent follows the entry: a GONE entry also makes the
            // ViewGroup GONE, so no empty container stays on screen.
            if (((ConsultPresenter) getPresenter()).syncGroupVisibility) {
                viewGroup.setVisibility(this.chatView.getVisibility());
            }
        }
    }
}

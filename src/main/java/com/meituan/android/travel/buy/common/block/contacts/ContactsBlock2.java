/*
 * Builds and shows the contacts form inside a host container passed in by the framework.
 * createModel supplies a ContactsViewModel over a fresh ContactsState. createView inflates the
 * block layout and hides the host. onViewCreated reads the model to decide visibility and to build
 * or refresh the TravelContactsFormView. The host, the inflated root and the form view are kept in
 * fields, so later onViewCreated calls reuse the same form instead of rebuilding it. Each method
 * first asks PatchProxy.isSupport whether to route the call to PatchProxy.accessDispatch, and when
 * it does, the dispatched call replaces the method's own body.
 */
package com.meituan.android.travel.buy.common.block.contacts;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.block.contacts.viewmodel.ContactsState;
import com.meituan.android.travel.buy.common.block.contacts.viewmodel.ContactsViewModel;
import com.meituan.android.travel.contacts.bean.TravelContactsFormSnapshot;
import com.meituan.android.travel.contacts.view.TravelContactsFormView;
import com.meituan.android.travel.utils.LoginUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Block that shows the contacts form in the host container. createView hides the host, and only
 * onViewCreated shows it again, when the state is enabled, the user is logged in and the model is
 * visible.
 */
public class ContactsBlock2 extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Host ViewGroup passed to createView. Its visibility, not that of the inflated layout, is
     * what turns the block on and off.
     */
    private ViewGroup container2;
    /**
     * Inflated layout root, viewed as a LinearLayout. The form view is added to it as its child.
     */
    private LinearLayout contactsContainer;
    /**
     * Form view created lazily by onViewCreated and reused on later calls while the container
     * still has children.
     */
    private TravelContactsFormView formView;

    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1c50079b7ed2d3577a347a59a591c36", 4611686018427387904L, new Class[0], ContactsViewModel.class)) {
            return (ContactsViewModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1c50079b7ed2d3577a347a59a591c36", new Class[0], ContactsViewModel.class);
        }
        return new ContactsViewModel(new ContactsState());
    }

    public ContactsBlock2(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4ab36fd6fb612a837e2097e741c574b7", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4ab36fd6fb612a837e2097e741c574b7", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "f62a20f05baa92da5bbeb5ad1d094dd4", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "f62a20f05baa92da5bbeb5ad1d094dd4", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        this.container2 = viewGroup;
        // Inflated with a null parent, so it is not attached here; the caller receives it as the
        // return value. It is also stored in the inherited container field.
        this.container = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_travel__ticket_combine_block_contacts, null);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "16cd0c20ee574771c09d06a4a4d629e7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "16cd0c20ee574771c09d06a4a4d629e7", new Class[0], Void.TYPE);
        } else {
            // The parent stays hidden until onViewCreated finds the block
            // enabled. The cast below requires the layout root to be a LinearLayout.
            this.container2.setVisibility(View.GONE);
            this.contactsContainer = (LinearLayout) this.container;
        }
        IcebergTracker.bindTag(this.container, "contact");
        return this.container;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "5bde35961f9ed02082cf89bb9ef0bc5e", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "5bde35961f9ed02082cf89bb9ef0bc5e", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else if (((ContactsViewModel) getModel()).getValue().enabled) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0db70e065c9c83706c26fd0f139d5d8f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0db70e065c9c83706c26fd0f139d5d8f", new Class[0], Void.TYPE);
            } else if (LoginUtils.isLoggedIn(getContext2()) && ((ContactsViewModel) getModel()).visible) {
                this.container2.setVisibility(View.VISIBLE);
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3927e743509c4d19f0af2350fed343a2", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3927e743509c4d19f0af2350fed343a2", new Class[0], Void.TYPE);
                    return;
                }
                int childCount = this.contactsContainer.getChildCount();
                TravelContactsFormSnapshot travelContactsFormSnapshot = ((ContactsViewModel) getModel()).getValue().formSnapshot;
                // The form is built only when the container is empty or no form exists yet.
                // Clearing the container first leaves the new form as its single child. The form
                // is bound to the presenter and the current snapshot and gets a 6 dp bottom
                // margin.
                if (childCount == 0 || this.formView == null) {
                    this.contactsContainer.removeAllViews();
                    this.formView = new TravelContactsFormView(getContext2());
                    this.formView.bindSnapshot(getPresenter(), travelContactsFormSnapshot, false);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 0, DisplayUtils.dp2px(getContext2(), 6.0f));
                    this.contactsContainer.addView(this.formView, layoutParams);
                }
                // Runs on every visible pass, so a reused form is redrawn from the snapshot the
                // state holds now. update may have replaced that snapshot since bindSnapshot ran.
                this.formView.refreshCells(travelContactsFormSnapshot, 1, -1);
            } else {
                this.container2.setVisibility(View.GONE);
            }
        }
    }
}

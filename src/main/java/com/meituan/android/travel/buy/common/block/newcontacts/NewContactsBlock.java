/*
 * Shows a contacts form block on the buy page, backed by a ContactsViewModel wrapping a fresh
 * ContactsState. createView inflates the block's layout, remembers the parent ViewGroup and hides
 * it. onViewReady then sets the parent's visibility from the state's enabled flag, the login
 * status and the model's visible flag. On the first visible pass it builds a
 * TravelContactsFormView, with a thin divider above it when the state is editable, and every
 * visible pass refreshes the form's cells from the state's snapshot. The container, contentLayout
 * and formView fields carry this across calls, so createView has to run before onViewReady.
 */
package com.meituan.android.travel.buy.common.block.newcontacts;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.block.contacts.viewmodel.ContactsState;
import com.meituan.android.travel.buy.common.block.contacts.viewmodel.ContactsViewModel;
import com.meituan.android.travel.contacts.bean.TravelContactsFormSnapshot;
import com.meituan.android.travel.contacts.viewnew.TravelContactsFormView;
import com.meituan.android.travel.utils.LoginUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NewContactsBlock extends BaseRipperView {
    /**
     * Static hook shared by all instances; whenever PatchProxy.isSupport accepts a call through
     * it, PatchProxy.accessDispatch runs in place of the method body and supplies any result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Parent passed to createView; onViewReady toggles its visibility, so the whole block appears
     * or disappears with it.
     */
    private ViewGroup container;
    /**
     * Inflated root of the block layout, holding an optional divider followed by the form view.
     */
    private LinearLayout contentLayout;
    private float layoutWeight;
    /**
     * Built on the first visible pass and reused afterwards; while it is null, onViewReady
     * rebuilds the content.
     */
    private TravelContactsFormView formView;

    @Override
    public final ValueHolder createModel() {
        // The model starts from a fresh ContactsState. When changeQuickRedirect supports this call, its
        // result is returned instead.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "427cbd714b3b6ca9c794111908910eaa", 4611686018427387904L, new Class[0], ContactsViewModel.class) ? (ContactsViewModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "427cbd714b3b6ca9c794111908910eaa", new Class[0], ContactsViewModel.class) : new ContactsViewModel(new ContactsState());
    }

    public NewContactsBlock(Context context) {
        super(context);
        // When changeQuickRedirect handles the constructor, the body is skipped and layoutWeight keeps
        // its default of 0 rather than 0.5.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9a995d91c5e27ac64ea8b564fbe76984", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9a995d91c5e27ac64ea8b564fbe76984", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.layoutWeight = 0.5f;
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "53c3484304e95f084d1e00e1d2742cf2", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "53c3484304e95f084d1e00e1d2742cf2", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Kept so onViewReady can show or hide the parent later.
        this.container = viewGroup;
        // With a null root the layout is inflated without being attached to viewGroup, and the
        // layout's own root view is returned.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_travel__ticket_combine_block_contacts_new, null);
        // When changeQuickRedirect handles this setup step, neither the hiding nor the
        // contentLayout assignment below happens here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dbf4ddd40f98b132bc5db3923f51842a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dbf4ddd40f98b132bc5db3923f51842a", new Class[0], Void.TYPE);
        } else {
            // The parent stays GONE until onBindView decides the form may be shown.
            this.container.setVisibility(View.GONE);
            this.contentLayout = (LinearLayout) inflate;
        }
        // Tags the returned root as "contact" for IcebergTracker before handing it back.
        IcebergTracker.bindTag(inflate, "contact");
        return inflate;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "f54b92599f87398cbc7dd66592a1f7d4", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "f54b92599f87398cbc7dd66592a1f7d4", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else if (((ContactsViewModel) getModel()).getValue().enabled) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d3a322f5802f8918910438a42a54a1cb", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d3a322f5802f8918910438a42a54a1cb", new Class[0], Void.TYPE);
            } else if (LoginUtils.isLoggedIn(getContext2()) && ((ContactsViewModel) getModel()).visible) {
                this.container.setVisibility(View.VISIBLE);
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ef9b47c00789c21973cf42e785689f01", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ef9b47c00789c21973cf42e785689f01", new Class[0], Void.TYPE);
                } else {
                    int childCount = this.contentLayout.getChildCount();
                    // The same snapshot feeds both the first bind and the cell update below.
                    TravelContactsFormSnapshot travelContactsFormSnapshot = ((ContactsViewModel) getModel()).getValue().formSnapshot;
                    // Rebuilds only when the layout is empty or no form exists yet; removeAllViews
                    // drops leftovers such as an earlier divider so they are not duplicated.
                    if (childCount == 0 || this.formView == null) {
                        this.contentLayout.removeAllViews();
                        // Editable states get a full-width divider, CollectionUtils2.dip2px(0.5f)
                        // pixels high, placed above the form.
                        if (((ContactsViewModel) getModel()).getValue().editable) {
                            TextView textView = new TextView(getContext2());
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CollectionUtils2.dip2px(0.5f));
                            textView.setLayoutParams(layoutParams);
                            textView.setBackgroundResource(R.drawable.trip_travel__buy_ticket_visitor_divider_new);
                            this.contentLayout.addView(textView);
                        }
                        this.formView = new TravelContactsFormView(getContext2());
                        // The form is bound once, with this block's presenter and the current
                        // snapshot.
                        this.formView.bindForm(getPresenter(), travelContactsFormSnapshot, false, false);
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams2.setMargins(0, 0, 0, 0);
                        this.contentLayout.addView(this.formView, layoutParams2);
                    }
                    // Runs on every visible pass, reuse included, so an existing form shows the
                    // current snapshot without being rebuilt.
                    this.formView.updateCells(travelContactsFormSnapshot, 1, -1);
                }
            } else {
                this.container.setVisibility(View.GONE);
            }
        }
    }
}

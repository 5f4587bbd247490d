/*
 * Shows the warm-info notes in a styled DealNoteView and switches the visibility of the parent
 * container around it. The constructor turns the paddings from dp into pixels. createView builds
 * and styles the note view, keeps the parent and hides it. onViewCreated then reads the
 * WarmInfoModel that WarmInfoPresenter fills. Without a redirect, the container ends up visible
 * only when the notes list is non-empty and loggedIn is true, and it is hidden otherwise.
 */
package com.meituan.android.travel.buy.hotelx.block.warmInfo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.dealdetail.block.note.widget.DealNoteView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.CollectionUtils;

public final class WarmInfoView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Parent passed to createView; visibility is switched on it rather than on the note view, so
     * the whole slot collapses when hidden.
     */
    private ViewGroup container8;
    private DealNoteView noteView;
    private int verticalPadding;
    private int horizontalPadding;

    public WarmInfoView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9a066a31b383490eb6c464ddd8e1cfcb", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9a066a31b383490eb6c464ddd8e1cfcb", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Computed once from 13dp vertical and 15dp horizontal; if the constructor returns through
        // the redirect, both stay 0 and the note view gets no padding.
        this.verticalPadding = DisplayUtils.dp2px(getContext2(), 13.0f);
        this.horizontalPadding = DisplayUtils.dp2px(getContext2(), 15.0f);
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final ValueHolder createModel() {
        // A fresh model starts with a null warmInfos list and loggedIn false, so nothing is shown
        // until the presenter fills both.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a3e6f879ad3ed9771cf0c3a13407408b", 4611686018427387904L, new Class[0], WarmInfoModel.class) ? (WarmInfoModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a3e6f879ad3ed9771cf0c3a13407408b", new Class[0], WarmInfoModel.class) : new WarmInfoModel();
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "6dece947de2d3a5d55700049ad11f033", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "6dece947de2d3a5d55700049ad11f033", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        this.noteView = new DealNoteView(getContext2());
        // The parent is kept so onViewCreated can toggle it later; createView has to run before
        // onViewCreated, or that call works on a null container.
        this.container8 = viewGroup;
        // Horizontal padding goes on the left and right, vertical padding on the top and bottom.
        this.noteView.setPadding(this.horizontalPadding, this.verticalPadding, this.horizontalPadding, this.verticalPadding);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The bottom margin equals the deal-divider height dimension, leaving that gap below the
        // notes.
        layoutParams.setMargins(0, 0, 0, getContext2().getResources().getDimensionPixelSize(R.dimen.trip_travel__hoteltrip_deal_divider_height));
        this.noteView.setLayoutParams(layoutParams);
        this.noteView.setBackgroundColor(getContext2().getResources().getColor(R.color.trip_travel__warm_bg));
        this.noteView.setTitleColor(getContext2().getResources().getColor(R.color.trip_travel__warm_info_yellow));
        // The container stays hidden until onViewCreated finds notes to show.
        this.container8.setVisibility(View.GONE);
        return this.noteView;
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final void onViewCreated(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "fab20b2df612d9e3d300453790bce6ef", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "fab20b2df612d9e3d300453790bce6ef", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "79ec7e694dcdcc55c112b78ba0203481", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "79ec7e694dcdcc55c112b78ba0203481", new Class[0], Void.TYPE);
        } else {
            // Trace: with two notes and loggedIn true, the container is shown, the notes are set
            // and the method returns. With two notes and loggedIn false, the notes are still set,
            // but the fall-through hides the container. With a null or empty list, the note view
            // is not touched and the container is hidden.
            if (!CollectionUtils.isEmpty(((WarmInfoModel) getModel()).warmInfos)) {
                this.container8.setVisibility(View.VISIBLE);
                this.noteView.setItems(((WarmInfoModel) getModel()).warmInfos);
                if (((WarmInfoModel) getModel()).loggedIn) {
                    this.container8.setVisibility(View.VISIBLE);
                    return;
                }
            }
            // Reached both for an empty list and for a non-empty list without login, and in the
            // second case it overrides the VISIBLE set just above.
            this.container8.setVisibility(View.GONE);
        }
    }
}

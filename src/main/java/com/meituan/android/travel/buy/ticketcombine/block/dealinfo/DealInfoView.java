/*
 * A view that builds the deal-info block's order detail widget and fills it once the presenter has
 * stored a deal. createView makes one TravelOrderDetailView on first use, wires its "more" text to
 * send a DealInfoBaseAction to the presenter, and tags it "dealInfo" for IcebergTracker.
 * onViewReady checks the travelDateOptional flag that DealInfoPresenter raises. If it is set, the
 * view clears it, hands the deal to the detail widget through OrderDetailAdapter, and attaches a
 * BriefInfoPopupWindow holding the deal's book note and the activity. The model starts as an empty
 * DealInfoData and is filled in place by the presenter.
 */
package com.meituan.android.travel.buy.ticketcombine.block.dealinfo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.buy.ticketcombine.block.dealinfo.action.DealInfoBaseAction;
import com.meituan.android.travel.buy.ticketcombine.block.dealinfo.viewmodel.DealInfoBlockViewModel;
import com.meituan.android.travel.buy.ticketcombine.block.dealinfo.viewmodel.DealInfoData;
import com.meituan.android.travel.buy.ticketcombine.block.dealinfo.viewmodel.DealInfoData.OrderDetailAdapter;
import com.meituan.android.travel.widgets.BriefInfoPopupWindow;
import com.meituan.android.travel.widgets.TravelOrderDetailView;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public class DealInfoView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held weakly so this view does not keep the Activity alive. It may be null, and get() can
     * return null once the Activity is collected.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Built once in createView and reused afterwards. onViewReady uses it without a null check, so
     * createView must run first.
     */
    private TravelOrderDetailView orderDetailView;

    /**
     * A static accessor the anonymous click listener uses to reach getPresenter on the outer
     * instance.
     */
    public static BasePresenter presenterOf(DealInfoView dealInfoView) {
        return dealInfoView.getPresenter();
    }

    public DealInfoView(Context context, WeakReference<Activity> activityRef) {
        super(context);
        // The redirect check runs after super. A redirected constructor returns before activityRef
        // is stored, which leaves it null.
        if (PatchProxy.isSupport(new Object[]{context, activityRef}, this, changeQuickRedirect, false, "2748961907ee2aecd5ac42bb9f3cfe5c", 6917529027641081856L, new Class[]{Context.class, WeakReference.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, activityRef}, this, changeQuickRedirect, false, "2748961907ee2aecd5ac42bb9f3cfe5c", new Class[]{Context.class, WeakReference.class}, Void.TYPE);
            return;
        }
        this.activityRef = activityRef;
    }

    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "514385a7c22ac880933b3d6db52340f0", 4611686018427387904L, new Class[0], DealInfoBlockViewModel.class)) {
            return (DealInfoBlockViewModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "514385a7c22ac880933b3d6db52340f0", new Class[0], DealInfoBlockViewModel.class);
        }
        // Starts with an empty DealInfoData. The presenter later sets dealInfo and the flag on
        // this same object.
        return new DealInfoBlockViewModel(new DealInfoData());
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "a176f268babf16c11fcf1dc279685a30", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "a176f268babf16c11fcf1dc279685a30", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // A repeated createView returns the cached widget, so the click listener is attached only
        // once.
        if (this.orderDetailView == null) {
            this.orderDetailView = new TravelOrderDetailView(getContext2(), true);
            this.orderDetailView.setMoreTxtClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    // Each click sends a new DealInfoBaseAction, which the presenter turns into a
                    // book-notice tracking call with the current deal id.
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4e3428da1d8ec47167729a695baad532", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4e3428da1d8ec47167729a695baad532", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    ((DealInfoPresenter) DealInfoView.presenterOf(DealInfoView.this)).onEvent(new DealInfoBaseAction());
                }
            });
        }
        // The tag is bound on every call, including when the cached widget is returned.
        IcebergTracker.bindTag(this.orderDetailView, "dealInfo");
        return this.orderDetailView;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "0f33bd0e8630b724a3843047f7142e33", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "0f33bd0e8630b724a3843047f7142e33", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // The base setup runs before the model is read.
        super.onViewReady(view, bundle, viewGroup);
        DealInfoData dealInfoData = ((DealInfoBlockViewModel) getModel()).getValue();
        // Acts only after the presenter has stored a deal. Clearing the flag first makes this
        // one-shot, so later onViewReady calls neither rebuild the data nor create a new popup
        // until another response raises it.
        if (dealInfoData != null && dealInfoData.travelDateOptional) {
            dealInfoData.travelDateOptional = false;
            // Without a redirect the detail reads the deal through OrderDetailAdapter: title, tags as
            // labels and the fixed "more" text.
            this.orderDetailView.setData(PatchProxy.isSupport(new Object[0], dealInfoData, DealInfoData.changeQuickRedirect, false, "9f9fe3849efe110c304642274648611a", 4611686018427387904L, new Class[0], TravelOrderDetailView.OrderDetailData.class) ? (TravelOrderDetailView.OrderDetailData) PatchProxy.accessDispatch(new Object[0], dealInfoData, DealInfoData.changeQuickRedirect, false, "9f9fe3849efe110c304642274648611a", new Class[0], TravelOrderDetailView.OrderDetailData.class) : new OrderDetailAdapter(dealInfoData));
            // A new popup is built for each rendered deal, filled with that deal's book note, and
            // handed to the detail widget.
            BriefInfoPopupWindow popupWindow = new BriefInfoPopupWindow(getContext2());
            popupWindow.setBookNote(dealInfoData.dealInfo.getBookNote());
            // Without an activity reference, no activity is set. If the Activity has been
            // collected, get() passes null.
            if (this.activityRef != null) {
                popupWindow.setActivity(this.activityRef.get());
            }
            this.orderDetailView.setBriefInfoPopupWindow(popupWindow);
        }
    }
}

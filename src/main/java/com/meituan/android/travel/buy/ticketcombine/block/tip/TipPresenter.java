/*
 * Feeds the tip block's TipModel from keyed events on the block. setBlock subscribes three
 * handlers: a primary zip response replaces the model value with a fresh TipData, and the dialog
 * and refresh-order events copy a picked price-stock date into that existing TipData. The date
 * handlers never create a TipData, so a zip response must have been handled before either of them
 * fires. onEvent is empty, so all input arrives through these subscriptions.
 */
package com.meituan.android.travel.buy.ticketcombine.block.tip;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.common.event.RefreshOrderEvent;
import com.meituan.android.travel.buy.common.event.ShowDialogEvent;
import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCBookRequireResponseData;
import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCCalendarPriceStockResponseData;
import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCPrimaryZipResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TipPresenter extends BasePresenter<TipView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TipPresenter(Context context, TipView tipView) {
        super(context, tipView);
        // The superclass constructor has already run, so a registered patch only adds behaviour
        // here; there is no body after it to skip.
        if (PatchProxy.isSupport(new Object[]{context, tipView}, this, changeQuickRedirect, false, "ccc01c6a33fac5c2e3f1e5c84a145dfa", 6917529027641081856L, new Class[]{Context.class, TipView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, tipView}, this, changeQuickRedirect, false, "ccc01c6a33fac5c2e3f1e5c84a145dfa", new Class[]{Context.class, TipView.class}, Void.TYPE);
        }
    }

    /**
     * A registered patch replaces this whole method, so neither super.setBlock nor any of the
     * three subscriptions run in that case.
     */
    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "8b6fad408e0359a1361ace7571526385", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "8b6fad408e0359a1361ace7571526385", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(block);
        // Keyed by the response class itself; each successful book-require result replaces the
        // model value wholesale rather than editing it.
        subscribeKey(Event.getKey(TCPrimaryZipResponseData.class), TCPrimaryZipResponseData.class, new Action1<TCPrimaryZipResponseData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(TCPrimaryZipResponseData responseData) {
                if (PatchProxy.isSupport(new Object[]{responseData}, this, changeQuickRedirect, false, "587c73f93a3b3adf997b465fa1027273", 4611686018427387904L, new Class[]{TCPrimaryZipResponseData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{responseData}, this, changeQuickRedirect, false, "587c73f93a3b3adf997b465fa1027273", new Class[]{TCPrimaryZipResponseData.class}, Void.TYPE);
                } else if (responseData != null && responseData.bookRequireData != null && responseData.bookRequireData.isSuccess() && responseData.bookRequireData.data.dealInfo != null) {
                    TipModel model = (TipModel) TipPresenter.this.getView().getModel();
                    TCBookRequireResponseData.LabelRequiredData labelRequiredData = responseData.bookRequireData.data.travelDate;
                    TipModel.TipData tipData = new TipModel.TipData();
                    // A missing travelDate label counts as not required.
                    tipData.required = labelRequiredData != null && labelRequiredData.required;
                    tipData.packages = responseData.bookRequireData.data.dealInfo.getPackageList();
                    // A new deal resets the date, so a previously picked date does not carry over
                    // until a price-stock event sets it again.
                    tipData.date = null;
                    model.setValue(tipData);
                }
            }
        });
        // The dialog event's payload is a PriceStock; only its date is taken.
        subscribeKey(Event.getKey(ShowDialogEvent.class), TCCalendarPriceStockResponseData.PriceStock.class, new Action1<TCCalendarPriceStockResponseData.PriceStock>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(TCCalendarPriceStockResponseData.PriceStock priceStock) {
                if (PatchProxy.isSupport(new Object[]{priceStock}, this, changeQuickRedirect, false, "98081ee224d059e6bddbe6760636fa03", 4611686018427387904L, new Class[]{TCCalendarPriceStockResponseData.PriceStock.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{priceStock}, this, changeQuickRedirect, false, "98081ee224d059e6bddbe6760636fa03", new Class[]{TCCalendarPriceStockResponseData.PriceStock.class}, Void.TYPE);
                    return;
                }
                ((TipModel.TipData) TipPresenter.this.getView().getModel().getValue()).date = priceStock.date;
            }
        });
        // Same handling for a refreshed order: the newly selected price-stock date overwrites the
        // stored one in place.
        subscribeKey(Event.getKey(RefreshOrderEvent.class), TCCalendarPriceStockResponseData.PriceStock.class, new Action1<TCCalendarPriceStockResponseData.PriceStock>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(TCCalendarPriceStockResponseData.PriceStock priceStock) {
                if (PatchProxy.isSupport(new Object[]{priceStock}, this, changeQuickRedirect, false, "726fe0f2133b77bf7237885524df3a5e", 4611686018427387904L, new Class[]{TCCalendarPriceStockResponseData.PriceStock.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{priceStock}, this, changeQuickRedirect, false, "726fe0f2133b77bf7237885524df3a5e", new Class[]{TCCalendarPriceStockResponseData.PriceStock.class}, Void.TYPE);
                    return;
                }
                ((TipModel.TipData) TipPresenter.this.getView().getModel().getValue()).date = priceStock.date;
            }
        });
    }

    /**
     * Left empty: this presenter reacts only to the keyed subscriptions registered in setBlock.
     */
    @Override
    public final void onEvent(Object obj) {
    }
}

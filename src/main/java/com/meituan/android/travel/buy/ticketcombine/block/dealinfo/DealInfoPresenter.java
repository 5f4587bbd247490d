/*
 * A presenter that fills the deal-info model from the primary response and reports book-notice
 * taps. Once setBlock has attached the block, it subscribes under the key for
 * TCPrimaryZipResponseData. For a successful response that has a dealInfo, it writes that deal
 * into the view's DealInfoData in place and raises travelDateOptional. DealInfoView.onViewReady
 * reads that flag, renders the deal and clears it. onEvent turns plain DealInfoBaseAction events,
 * sent by the view's "more" click, into a tracking call with the stored deal id.
 */
package com.meituan.android.travel.buy.ticketcombine.block.dealinfo;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.ticketcombine.block.dealinfo.action.DealInfoBaseAction;
import com.meituan.android.travel.buy.ticketcombine.block.dealinfo.action.DealInfoFinalAction;
import com.meituan.android.travel.buy.ticketcombine.block.dealinfo.viewmodel.DealInfoBlockViewModel;
import com.meituan.android.travel.buy.ticketcombine.block.dealinfo.viewmodel.DealInfoData;
import com.meituan.android.travel.buy.ticketcombine.buried.TicketCombineTracker;
import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCPrimaryZipResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DealInfoPresenter extends BasePresenter<DealInfoView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DealInfoPresenter(Context context, DealInfoView dealInfoView) {
        super(context, dealInfoView);
        if (PatchProxy.isSupport(new Object[]{context, dealInfoView}, this, changeQuickRedirect, false, "e1b5f829499208f322b18c2afec2a9ad", 6917529027641081856L, new Class[]{Context.class, DealInfoView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, dealInfoView}, this, changeQuickRedirect, false, "e1b5f829499208f322b18c2afec2a9ad", new Class[]{Context.class, DealInfoView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "ceaf92fa5a9ec8a2cb7241c6e2bc7052", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "ceaf92fa5a9ec8a2cb7241c6e2bc7052", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // super.setBlock runs before subscribing so the block is attached before any response
        // handler can reach getView().
        super.setBlock(ripperBlock2);
        subscribeKey(Event.getKey(TCPrimaryZipResponseData.class), TCPrimaryZipResponseData.class, new rx.functions.Action1<TCPrimaryZipResponseData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(TCPrimaryZipResponseData responseData) {
                if (PatchProxy.isSupport(new Object[]{responseData}, this, changeQuickRedirect, false, "6263803e4e22f25977e373259db551f4", 4611686018427387904L, new Class[]{TCPrimaryZipResponseData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{responseData}, this, changeQuickRedirect, false, "6263803e4e22f25977e373259db551f4", new Class[]{TCPrimaryZipResponseData.class}, Void.TYPE);
                } else if (responseData != null && responseData.bookRequireData != null && responseData.bookRequireData.isSuccess() && responseData.bookRequireData.data.dealInfo != null) {
                    DealInfoData value = ((DealInfoBlockViewModel) DealInfoPresenter.this.getView().getModel()).getValue();
                    // The existing DealInfoData is changed, not replaced, so the view keeps the
                    // same model object. travelDateOptional acts as a one-shot signal that
                    // onViewReady consumes.
                    value.dealInfo = responseData.bookRequireData.data.dealInfo;
                    value.travelDateOptional = true;
                }
            }
        });
    }

    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "a9232897cdbb1cb99582540c17172728", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "a9232897cdbb1cb99582540c17172728", new Class[]{Object.class}, Void.TYPE);
        } else if (obj != null && !(obj instanceof DealInfoFinalAction) && (obj instanceof DealInfoBaseAction)) {
            DealInfoBaseAction dealInfoBaseAction = (DealInfoBaseAction) obj;
            // A second redirect check, under its own key, guards the action handling separately
            // from onEvent as a whole.
            if (PatchProxy.isSupport(new Object[]{dealInfoBaseAction}, this, changeQuickRedirect, false, "74bfaf6991d6c2ce8be94f1ceb3dda84", 4611686018427387904L, new Class[]{DealInfoBaseAction.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dealInfoBaseAction}, this, changeQuickRedirect, false, "74bfaf6991d6c2ce8be94f1ceb3dda84", new Class[]{DealInfoBaseAction.class}, Void.TYPE);
                return;
            }
            // Reads dealInfo from the model, where the response subscription stored it, and
            // unboxes the deal id with longValue() before passing it to trackBookNotice.
            TicketCombineTracker.trackBookNotice(((DealInfoData) getView().getModel().getValue()).dealInfo.getDealId().longValue());
        }
    }
}

/*
 * RxJava callback that applies a show-order response to the held ticket fragment. It asks the
 * fragment's ripper to reorder its containers only when the response is present and reports
 * success.
 */
package com.meituan.android.travel.buy.ticket.activity;

import com.meituan.android.travel.buy.ticket.retrofit.bean.ShowOrderResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class NewBuyTicketShowOrderAction implements Action1<ShowOrderResponseData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelNewBuyTicketBaseFragment host;

    public NewBuyTicketShowOrderAction(TravelNewBuyTicketBaseFragment travelNewBuyTicketBaseFragment) {
        this.host = travelNewBuyTicketBaseFragment;
    }

    public final void call(ShowOrderResponseData showOrderResponseData) {
        if (PatchProxy.isSupport(new Object[]{showOrderResponseData}, this, changeQuickRedirect, false, "c8b808d6d50e304a4a271c3a3fcc25dc", 4611686018427387904L, new Class[]{ShowOrderResponseData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{showOrderResponseData}, this, changeQuickRedirect, false, "c8b808d6d50e304a4a271c3a3fcc25dc", new Class[]{ShowOrderResponseData.class}, Void.TYPE);
            return;
        }
        // A null response or one whose isSuccess is false leaves the current container order as it
        // is. Otherwise the showOrder of the response's data goes to the ripper unchanged.
        if (showOrderResponseData != null && showOrderResponseData.isSuccess()) {
            this.host.ripper.reorderContainers(showOrderResponseData.data.showOrder);
        }
    }
}

/*
 * Rx success callback for a show-order request. For a non-null, successful response it pushes the
 * show-order part into the fragment's ripper and then shows the guarantee. Null or unsuccessful
 * responses are dropped without any state change.
 */
package com.meituan.android.travel.buy.ticket.activity;

import com.meituan.android.travel.buy.ticket.retrofit.bean.ShowOrderResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TravelBuyTicketBaseFragment$5 implements Action1<ShowOrderResponseData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment this callback acts on, fixed at construction.
     */
    public final TravelBuyTicketBaseFragment fragment;

    public TravelBuyTicketBaseFragment$5(TravelBuyTicketBaseFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(ShowOrderResponseData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "5e5a26c6510f538cf208135a6f4669cc", 4611686018427387904L, new Class[]{ShowOrderResponseData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "5e5a26c6510f538cf208135a6f4669cc", new Class[]{ShowOrderResponseData.class}, Void.TYPE);
            return;
        }

        // The data is updated before showGuarantee receives the full response.
        if (data != null && data.isSuccess()) {
            fragment.ripper.updateData(data.data.showOrder);
            TravelBuyTicketBaseFragment.showGuarantee(fragment, data);
        }
    }
}

/*
 * Success callback of the primary load. A runtime redirect may take over the whole method;
 * otherwise a static helper on the fragment checks the zipped response, which is then either
 * handed on or turned into an error state.
 */
package com.meituan.android.travel.buy.ticket.activity;

import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Handles the primary zipped response.
 */
public final class NewBuyTicketPrimaryDataAction implements Action1<PrimaryZipResponseData> {
    /**
     * Static redirect slot shared by all instances; while isSupport reports false, the local body
     * runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelNewBuyTicketBaseFragment host;

    public NewBuyTicketPrimaryDataAction(TravelNewBuyTicketBaseFragment travelNewBuyTicketBaseFragment) {
        this.host = travelNewBuyTicketBaseFragment;
    }

    public final void call(PrimaryZipResponseData zipResponseData) {
        if (PatchProxy.isSupport(new Object[]{zipResponseData}, this, changeQuickRedirect, false, "4d31350124789584988d59cfd1f529d4", 4611686018427387904L, new Class[]{PrimaryZipResponseData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{zipResponseData}, this, changeQuickRedirect, false, "4d31350124789584988d59cfd1f529d4", new Class[]{PrimaryZipResponseData.class}, Void.TYPE);
            // Returning here keeps the local handling from also running after a redirected call.
            return;
        }
        if (this.host.getLoadingView() != null) {
            this.host.getLoadingView();
        }
        // A valid response goes to onPrimaryDataLoaded. Anything else sets load state 3, which is
        // distinct from the state 2 set for stream errors.
        if (TravelNewBuyTicketBaseFragment.isResponseValid(this.host, zipResponseData)) {
            // The host is passed explicitly because the handler is static.
            TravelNewBuyTicketBaseFragment.onPrimaryDataLoaded(this.host, zipResponseData);
            return;
        }
        this.host.setState(3);
    }
}

/*
 * Handles a successful upload response for a viewed deal. It checks the returned
 * TravelDealNetStatus and, when the response is missing or its staus is not 0, saves the deal
 * locally through TravelDealHistoryManager.saveDealLocally.
 */
package com.meituan.android.travel.hoteltrip.travelhpxhistory;

import com.meituan.android.travel.hoteltrip.travelhpxhistory.data.TravelDealNetStatus;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TravelDealUploadCallback implements Action1<TravelDealNetStatus> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final TravelDealHistoryManager manager;
    private final long dealId;

    public TravelDealUploadCallback(TravelDealHistoryManager manager, long dealId) {
        this.manager = manager;
        this.dealId = dealId;
    }

    @Override
    public void call(TravelDealNetStatus netStatus) {
        if (PatchProxy.isSupport(new Object[]{netStatus}, this, changeQuickRedirect, false, "759c95a347232b07f6660fa18d104311", 4611686018427387904L, new Class[]{TravelDealNetStatus.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{netStatus}, this, changeQuickRedirect, false, "759c95a347232b07f6660fa18d104311", new Class[]{TravelDealNetStatus.class}, Void.TYPE);
            return;
        }
        // Only a non-null response with staus 0 skips the local save; staus 1, for example, stores
        // dealId.
        if (netStatus == null || netStatus.staus != 0) {
            TravelDealHistoryManager.saveDealLocally(manager, dealId);
        }
    }
}

/*
 * Handles a failed deal-history upload. Any Throwable from the request makes it store the deal
 * locally through saveDealLocally, using the manager and dealId captured when the request was
 * built.
 */
package com.meituan.android.travel.hoteltrip.travelhpxhistory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TravelDealUploadErrorCallback implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TravelDealHistoryManager manager;
    private final long dealId;

    public TravelDealUploadErrorCallback(TravelDealHistoryManager manager, long dealId) {
        this.manager = manager;
        this.dealId = dealId;
    }

    @Override
    public void call(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "26b93c9d56ce5e86778d2a2bd81c4075", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "26b93c9d56ce5e86778d2a2bd81c4075", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // The throwable is not inspected; every error type leads to the same local save.
        TravelDealHistoryManager.saveDealLocally(manager, dealId);
    }
}

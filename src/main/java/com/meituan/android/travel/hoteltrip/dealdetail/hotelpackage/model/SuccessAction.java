/*
 * Success subscriber at the end of the loadData chain. It receives the SessionEvent built by
 * PriceStockToSession, already moved to the Android main thread, and passes it with the bound
 * model to HotelHolidayModel.deliverResult, which calls setData. The event may carry a non-zero
 * status, because a failed or null response still arrives here as a normal item rather than as an
 * error.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.model;

import com.meituan.android.travel.buy.lion.session.SessionEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Callback bound to one model. loadData creates a fresh one per call, and it holds the model
 * reference for as long as the action is kept.
 */
public final class SuccessAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final reference set by the constructor; every event this action receives is delivered to
     * this model.
     */
    private final HotelHolidayModel model;

    public SuccessAction(HotelHolidayModel model2) {
        this.model = model2;
    }

    public static rx.functions.Action1 create(HotelHolidayModel model2) {
        return PatchProxy.isSupport(new Object[]{model2}, null, changeQuickRedirect, true, "77fb95671afecb30e11bfb624c9dc826", 4611686018427387904L, new Class[]{HotelHolidayModel.class}, rx.functions.Action1.class) ? (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{model2}, null, changeQuickRedirect, true, "77fb95671afecb30e11bfb624c9dc826", new Class[]{HotelHolidayModel.class}, rx.functions.Action1.class) : new SuccessAction(model2);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "211225768a13187110269f39c86cb628", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "211225768a13187110269f39c86cb628", new Class[]{Object.class}, Void.TYPE);
        } else {
            HotelHolidayModel.deliverResult(this.model, (SessionEvent) obj);
        }
    }
}

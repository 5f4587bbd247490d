/*
 * Error subscriber for the stream that loadData builds. It receives whatever error reaches the end
 * of that chain, mainly a failed price/stock request, because holiday failures are already turned
 * into a null map further up. It casts the argument to Throwable and passes it, together with the
 * bound model, to HotelHolidayModel.deliverError.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Callback bound to one model, created fresh per loadData call. It turns a Throwable into a
 * SessionEvent with status -1 via deliverError.
 */
public final class ErrorAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The model that receives the error event. It is final and set once by the constructor.
     */
    private final HotelHolidayModel model;

    public ErrorAction(HotelHolidayModel model2) {
        this.model = model2;
    }

    public static rx.functions.Action1 create(HotelHolidayModel model2) {
        return PatchProxy.isSupport(new Object[]{model2}, null, changeQuickRedirect, true, "f220585d1ed54eac952497cb5b9f8169", 4611686018427387904L, new Class[]{HotelHolidayModel.class}, rx.functions.Action1.class) ? (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{model2}, null, changeQuickRedirect, true, "f220585d1ed54eac952497cb5b9f8169", new Class[]{HotelHolidayModel.class}, rx.functions.Action1.class) : new ErrorAction(model2);
    }

    public final void call(Object obj) {
        // When PatchProxy reports a replacement for this method, that replacement runs and
        // deliverError is skipped.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "98fe36198b06588de1a1dcf6b1f18092", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "98fe36198b06588de1a1dcf6b1f18092", new Class[]{Object.class}, Void.TYPE);
        } else {
            HotelHolidayModel.deliverError(this.model, (Throwable) obj);
        }
    }
}

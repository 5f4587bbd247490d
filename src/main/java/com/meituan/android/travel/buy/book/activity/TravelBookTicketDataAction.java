/*
 * Feeds ticket stock data into the booking model. As an RxJava Action1, it casts each emitted
 * value to TicketStockInfo and passes it with the captured RipperModel to
 * TravelBookTicketFragment's static handleTicketData. The create factory and call each check
 * Robust's PatchProxy first and run a patched body instead when one is installed.
 */
package com.meituan.android.travel.buy.book.activity;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.travel.buy.ticket.data.TicketStockInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TravelBookTicketDataAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The only state; every call works on this same model.
     */
    private final RipperModel model;

    public TravelBookTicketDataAction(RipperModel ripperModel) {
        this.model = ripperModel;
    }

    public static Action1 create(RipperModel ripperModel) {
        if (PatchProxy.isSupport(new Object[]{ripperModel}, null, changeQuickRedirect, true, "850eb366141b6298ddfa26ddc53d7cd0", 4611686018427387904L, new Class[]{RipperModel.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{ripperModel}, null, changeQuickRedirect, true, "850eb366141b6298ddfa26ddc53d7cd0", new Class[]{RipperModel.class}, Action1.class);
        }
        return new TravelBookTicketDataAction(ripperModel);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "265d6ba0b4ceca7d5adcdd84a6954665", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "265d6ba0b4ceca7d5adcdd84a6954665", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Emitting anything other than a TicketStockInfo throws ClassCastException; null is passed
        // through to the handler.
        TravelBookTicketFragment.handleTicketData(this.model, (TicketStockInfo) obj);
    }
}

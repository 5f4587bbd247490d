/*
 * Rx callback that DealBuyTipsPresenter.setBlock registers under the ShowDialogEvent key, with
 * TicketStockInfo as the payload type. It keeps the presenter and the block it was created for and
 * passes each value, cast to TicketStockInfo, to DealBuyTipsPresenter.handleDateSelect, which
 * stores a new dealId and posts a fresh buy-tips request.
 */
package com.meituan.android.travel.buy.ticket.block.calendartip;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.buy.ticket.data.TicketStockInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DateSelectAction implements rx.functions.Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Captured when setBlock subscribes, then passed on to the BuyTipsModel built in
     * handleDateSelect.
     */
    private final RipperBlock2 block;
    private final DealBuyTipsPresenter presenter;

    public static rx.functions.Action1 create(DealBuyTipsPresenter dealBuyTipsPresenter, RipperBlock2 ripperBlock2) {
        // Factory used by setBlock with the presenter and the block being set; a runtime patch may
        // return a different action.
        return PatchProxy.isSupport(new Object[]{dealBuyTipsPresenter, ripperBlock2}, null, changeQuickRedirect, true, "41c1a954df85e88deb0063881967152c", 4611686018427387904L, new Class[]{DealBuyTipsPresenter.class, RipperBlock2.class}, rx.functions.Action1.class) ? (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{dealBuyTipsPresenter, ripperBlock2}, null, changeQuickRedirect, true, "41c1a954df85e88deb0063881967152c", new Class[]{DealBuyTipsPresenter.class, RipperBlock2.class}, rx.functions.Action1.class) : new DateSelectAction(dealBuyTipsPresenter, ripperBlock2);
    }

    public DateSelectAction(DealBuyTipsPresenter dealBuyTipsPresenter, RipperBlock2 ripperBlock2) {
        this.presenter = dealBuyTipsPresenter;
        this.block = ripperBlock2;
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "5f24d03a5839bb55d09061407fac38c2", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "5f24d03a5839bb55d09061407fac38c2", new Class[]{Object.class}, Void.TYPE);
        } else {
            // handleDateSelect reads fields of this value without a null check, so a null payload
            // fails there instead of being ignored.
            DealBuyTipsPresenter.handleDateSelect(this.presenter, this.block, (TicketStockInfo) obj);
        }
    }
}

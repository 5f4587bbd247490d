/*
 * Rx action that the presenter subscribes to the ShowDialogEvent key, with TicketStockInfo as the
 * value type. Each stock item is forwarded to WarnTipPresenter.sendDealModifyEvent together with
 * the presenter and block captured at creation. That method may then start a new
 * DealModifyInfoLoader request for the selected item.
 */
package com.meituan.android.travel.buy.ticket.block.warntip;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.buy.ticket.data.TicketStockInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WarnTipDealCallback implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final RipperBlock2 block;
    private final WarnTipPresenter presenter;

    public WarnTipDealCallback(WarnTipPresenter warnTipPresenter, RipperBlock2 block) {
        this.presenter = warnTipPresenter;
        // The block is kept because sendDealModifyEvent passes it on as the RipperBlock of each
        // loader it creates.
        this.block = block;
    }

    public static rx.functions.Action1 create(WarnTipPresenter warnTipPresenter, RipperBlock2 block) {
        return PatchProxy.isSupport(new Object[]{warnTipPresenter, block}, null, changeQuickRedirect, true, "1b69f8e3e371038ffa17054a4e3ecfb9", 4611686018427387904L, new Class[]{WarnTipPresenter.class, RipperBlock2.class}, rx.functions.Action1.class) ? (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{warnTipPresenter, block}, null, changeQuickRedirect, true, "1b69f8e3e371038ffa17054a4e3ecfb9", new Class[]{WarnTipPresenter.class, RipperBlock2.class}, rx.functions.Action1.class) : new WarnTipDealCallback(warnTipPresenter, block);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "627f38b7242eb822089114b4ec4ba4da", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "627f38b7242eb822089114b4ec4ba4da", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast matches the TicketStockInfo class given to subscribeKey in
            // WarnTipPresenter.setBlock.
            WarnTipPresenter.sendDealModifyEvent(this.presenter, this.block, (TicketStockInfo) obj);
        }
    }
}

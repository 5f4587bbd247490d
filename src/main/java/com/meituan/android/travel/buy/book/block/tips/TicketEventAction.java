/*
 * Connects ticket updates to the refund tips. setBlock subscribes the Action1 from create under
 * the ShowDialogEvent key with TicketStockInfo as the payload type. call passes each payload, with
 * the stored blocks, to RefundTipsBlock.handleTicketEvent, which relabels the tip and requests a
 * new refund tip for the ticket's name.
 */
package com.meituan.android.travel.buy.book.block.tips;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.buy.ticket.data.TicketStockInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TicketEventAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final RefundTipsBlock block;
    /**
     * Handed to handleTicketEvent for the RefundTipModel it builds.
     */
    private final RipperBlock2 ripperBlock;

    public TicketEventAction(RefundTipsBlock block, RipperBlock2 ripperBlock) {
        this.ripperBlock = ripperBlock;
        this.block = block;
    }

    public static Action1 create(RefundTipsBlock block, RipperBlock2 ripperBlock2) {
        // Returns a new instance unless a patch on changeQuickRedirect supplies the result.
        return PatchProxy.isSupport(new Object[]{block, ripperBlock2}, null, changeQuickRedirect, true, "954376ec3a96cab2129812038bf4dc0a", 4611686018427387904L, new Class[]{RefundTipsBlock.class, RipperBlock2.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{block, ripperBlock2}, null, changeQuickRedirect, true, "954376ec3a96cab2129812038bf4dc0a", new Class[]{RefundTipsBlock.class, RipperBlock2.class}, Action1.class) : new TicketEventAction(block, ripperBlock2);
    }

    @Override
    public final void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "1d20e7029c9cc1b7be1c7d64cacef2a2", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "1d20e7029c9cc1b7be1c7d64cacef2a2", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The handler ignores a null payload; a payload of another class fails this cast.
            RefundTipsBlock.handleTicketEvent(block, ripperBlock, (TicketStockInfo) o);
        }
    }
}

/*
 * Rx callback that DealBuyTipsPresenter.setBlock subscribes under the EventHolder key. It keeps
 * the presenter and block given to it and hands each value, cast to EventHolder, to
 * DealBuyTipsPresenter.handleEvent, which posts a new buy-tips request for the model's current
 * dealId and then removes the DealBuyTips key from the whiteboard.
 */
package com.meituan.android.travel.buy.ticket.block.calendartip;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.buy.common.event.EventHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EventAction implements rx.functions.Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final RipperBlock2 block;
    private final DealBuyTipsPresenter presenter;

    public static rx.functions.Action1 create(DealBuyTipsPresenter dealBuyTipsPresenter, RipperBlock2 ripperBlock2) {
        // Factory used in setBlock with the presenter itself and the block being set; a runtime
        // patch may return a different action.
        return PatchProxy.isSupport(new Object[]{dealBuyTipsPresenter, ripperBlock2}, null, changeQuickRedirect, true, "e17b055296eaec4f4e00853db24f47a6", 4611686018427387904L, new Class[]{DealBuyTipsPresenter.class, RipperBlock2.class}, rx.functions.Action1.class) ? (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{dealBuyTipsPresenter, ripperBlock2}, null, changeQuickRedirect, true, "e17b055296eaec4f4e00853db24f47a6", new Class[]{DealBuyTipsPresenter.class, RipperBlock2.class}, rx.functions.Action1.class) : new EventAction(dealBuyTipsPresenter, ripperBlock2);
    }

    public EventAction(DealBuyTipsPresenter dealBuyTipsPresenter, RipperBlock2 ripperBlock2) {
        this.presenter = dealBuyTipsPresenter;
        this.block = ripperBlock2;
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "b1445e337d55d805ce4446b3481962fe", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "b1445e337d55d805ce4446b3481962fe", new Class[]{Object.class}, Void.TYPE);
        } else {
            // handleEvent never reads the EventHolder, so this cast is the only use of the value;
            // a payload of another type still throws ClassCastException at the cast.
            DealBuyTipsPresenter.handleEvent(this.presenter, this.block, (EventHolder) obj);
        }
    }
}

package com.meituan.android.travel.buy.ticket.model;

import com.meituan.android.travel.buy.ticket.block.calendartip.DealBuyTips;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Adapter that hands each delivered DealBuyTips to BuyTipsModel.onTagsLoaded for one fixed model,
 * held for the adapter's lifetime.
 */
public final class DealTipsAction implements rx.functions.Action1 {
    // Robust hotfix hook: when a patch supports a call, it is dispatched to the patch instead.
    public static ChangeQuickRedirect changeQuickRedirect;
    private final BuyTipsModel target;

    public DealTipsAction(BuyTipsModel buyTipsModel) {
        this.target = buyTipsModel;
    }

    /**
     * Static factory; when a patch supports this call it may return something other than a new
     * DealTipsAction.
     */
    public static rx.functions.Action1 create(BuyTipsModel buyTipsModel) {
        return (!PatchProxy.isSupport(new Object[]{buyTipsModel}, null, changeQuickRedirect, true, "e2da298061314ced00acf115fffd4b0a", 4611686018427387904L, new Class[]{BuyTipsModel.class}, rx.functions.Action1.class)) ? new DealTipsAction(buyTipsModel) : (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{buyTipsModel}, null, changeQuickRedirect, true, "e2da298061314ced00acf115fffd4b0a", new Class[]{BuyTipsModel.class}, rx.functions.Action1.class);
    }

    /**
     * The value must be a DealBuyTips or null; any other type throws ClassCastException.
     */
    public final void call(Object obj) {
        if (!PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "a3e8871e3c6b4404c64fa17f51471c49", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            BuyTipsModel.onTagsLoaded(this.target, (DealBuyTips) obj);
        } else {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "a3e8871e3c6b4404c64fa17f51471c49", new Class[]{Object.class}, Void.TYPE);
        }
    }
}

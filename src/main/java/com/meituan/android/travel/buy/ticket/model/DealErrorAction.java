package com.meituan.android.travel.buy.ticket.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Adapter that forwards each delivered error to BuyTipsModel.onTagsError for one fixed model,
 * held for the adapter's lifetime.
 */
public final class DealErrorAction implements rx.functions.Action1 {
    // Robust hotfix hook: when a patch supports a call, it is dispatched to the patch instead.
    public static ChangeQuickRedirect changeQuickRedirect;
    private final BuyTipsModel target;

    public DealErrorAction(BuyTipsModel buyTipsModel) {
        this.target = buyTipsModel;
    }

    /**
     * Static factory; when a patch supports this call it may return something other than a new
     * DealErrorAction.
     */
    public static rx.functions.Action1 create(BuyTipsModel buyTipsModel) {
        return (!PatchProxy.isSupport(new Object[]{buyTipsModel}, null, changeQuickRedirect, true, "afb8beae36b07f6d229b53b39c604a7b", 4611686018427387904L, new Class[]{BuyTipsModel.class}, rx.functions.Action1.class)) ? new DealErrorAction(buyTipsModel) : (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{buyTipsModel}, null, changeQuickRedirect, true, "afb8beae36b07f6d229b53b39c604a7b", new Class[]{BuyTipsModel.class}, rx.functions.Action1.class);
    }

    /**
     * The value must be a Throwable or null; any other type throws ClassCastException.
     */
    public final void call(Object obj) {
        if (!PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "ce6c69c9a6a46477503bee8e25faf0e3", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            BuyTipsModel.onTagsError(this.target, (Throwable) obj);
        } else {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "ce6c69c9a6a46477503bee8e25faf0e3", new Class[]{Object.class}, Void.TYPE);
        }
    }
}

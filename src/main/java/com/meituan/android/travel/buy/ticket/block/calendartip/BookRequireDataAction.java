/*
 * Rx callback that DealBuyTipsPresenter subscribes for the PrimaryZipResponseData key; each
 * emitted value is cast to PrimaryZipResponseData and handed, together with the stored presenter,
 * to DealBuyTipsPresenter.handleBookRequire, which copies booking notes and the dealId into the
 * tip model.
 */
package com.meituan.android.travel.buy.ticket.block.calendartip;

import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookRequireDataAction implements rx.functions.Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final DealBuyTipsPresenter presenter;

    public static rx.functions.Action1 create(DealBuyTipsPresenter dealBuyTipsPresenter) {
        // Called from DealBuyTipsPresenter.setBlock with the presenter itself; a runtime patch may
        // return a different action.
        return PatchProxy.isSupport(new Object[]{dealBuyTipsPresenter}, null, changeQuickRedirect, true, "de3cbc8d2a0496d1e4dc1609411b413c", 4611686018427387904L, new Class[]{DealBuyTipsPresenter.class}, rx.functions.Action1.class) ? (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{dealBuyTipsPresenter}, null, changeQuickRedirect, true, "de3cbc8d2a0496d1e4dc1609411b413c", new Class[]{DealBuyTipsPresenter.class}, rx.functions.Action1.class) : new BookRequireDataAction(dealBuyTipsPresenter);
    }

    public BookRequireDataAction(DealBuyTipsPresenter dealBuyTipsPresenter) {
        this.presenter = dealBuyTipsPresenter;
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "286b86b9ab371f4427b87dd933430d46", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "286b86b9ab371f4427b87dd933430d46", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast relies on the subscription emitting only PrimaryZipResponseData; any other
            // type would throw ClassCastException here, while a null value passes through and is
            // ignored by handleBookRequire.
            DealBuyTipsPresenter.handleBookRequire(this.presenter, (PrimaryZipResponseData) obj);
        }
    }
}

/*
 * Rx action that the presenter subscribes to PrimaryZipResponseData values. Each value is cast and
 * handed, together with the presenter captured at creation, to
 * WarnTipPresenter.applyPrimaryZipData, which fills the shared WarnTipModel.
 */
package com.meituan.android.travel.buy.ticket.block.warntip;

import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PrimaryZipCallback implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final WarnTipPresenter presenter;

    public PrimaryZipCallback(WarnTipPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(WarnTipPresenter warnTipPresenter) {
        return PatchProxy.isSupport(new Object[]{warnTipPresenter}, null, changeQuickRedirect, true, "7f0cd573cbb11079df203612c9542f45", 4611686018427387904L, new Class[]{WarnTipPresenter.class}, rx.functions.Action1.class) ? (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{warnTipPresenter}, null, changeQuickRedirect, true, "7f0cd573cbb11079df203612c9542f45", new Class[]{WarnTipPresenter.class}, rx.functions.Action1.class) : new PrimaryZipCallback(warnTipPresenter);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "d722d57838d450fb0a5550a0e8a45d0c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "d722d57838d450fb0a5550a0e8a45d0c", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast matches the PrimaryZipResponseData type used in subscribeType. A null
            // passes the cast and is then ignored by the null check in applyPrimaryZipData.
            WarnTipPresenter.applyPrimaryZipData(this.presenter, (PrimaryZipResponseData) obj);
        }
    }
}

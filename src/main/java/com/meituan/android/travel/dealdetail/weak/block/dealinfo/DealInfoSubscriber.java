/*
 * Adapts an rx Action1 callback to DealInfoPresenter.fillDealInfo. The presenter registers one
 * through subscribeKey in setBlock. Each value received is cast to WeakDealV2 and passed on
 * together with the held presenter.
 */
package com.meituan.android.travel.dealdetail.weak.block.dealinfo;

import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DealInfoSubscriber implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once at construction; every call forwards to this presenter.
     */
    private final DealInfoPresenter presenter;

    public DealInfoSubscriber(DealInfoPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Factory used by DealInfoPresenter.setBlock; it returns a new subscriber unless PatchProxy
     * supplies the result.
     */
    public static rx.functions.Action1 create(DealInfoPresenter presenter) {
        return PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "90280cb4ee0671a512fb14c8b1e8920a", 4611686018427387904L, new Class[]{DealInfoPresenter.class}, rx.functions.Action1.class) ? (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{presenter}, null, changeQuickRedirect, true, "90280cb4ee0671a512fb14c8b1e8920a", new Class[]{DealInfoPresenter.class}, rx.functions.Action1.class) : new DealInfoSubscriber(presenter);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "6b44cbf163bcb134a4f7533d66669efe", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "6b44cbf163bcb134a4f7533d66669efe", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A value that is not a WeakDealV2 throws ClassCastException here; null passes the
            // cast and fillDealInfo ignores it.
            DealInfoPresenter.fillDealInfo(this.presenter, (WeakDealV2) obj);
        }
    }
}

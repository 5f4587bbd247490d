/*
 * Adapts the presenter to the Rx Action1 interface that subscribeType expects. Each emitted object
 * is cast to AdvertisementVoucherResult and handed, with the stored presenter, to
 * VoucherPresenter.applyVoucherResult.
 */
package com.meituan.android.travel.poidetail.blocks.voucherAd;

import com.meituan.android.travel.advertiseplatform.retrofit.bean.AdvertisementVoucherResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class VoucherResultCallback implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction; every call forwards results to this presenter.
     */
    private final VoucherPresenter presenter;

    public VoucherResultCallback(VoucherPresenter voucherPresenter) {
        this.presenter = voucherPresenter;
    }

    /**
     * Factory used by VoucherPresenter.setBlock. Unless the redirect supplies one, each call
     * returns a new callback.
     */
    public static Action1 create(VoucherPresenter voucherPresenter) {
        if (PatchProxy.isSupport(new Object[]{voucherPresenter}, null, changeQuickRedirect, true, "8b8aef5be34d0470a20cea280d286e32", 4611686018427387904L, new Class[]{VoucherPresenter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{voucherPresenter}, null, changeQuickRedirect, true, "8b8aef5be34d0470a20cea280d286e32", new Class[]{VoucherPresenter.class}, Action1.class);
        }
        return new VoucherResultCallback(voucherPresenter);
    }

    /**
     * Takes a raw Object, so the cast to AdvertisementVoucherResult happens here before the
     * presenter sees the result.
     */
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "4bcaa1465729e9d58f1c0194cf885ca9", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "4bcaa1465729e9d58f1c0194cf885ca9", new Class[]{Object.class}, Void.TYPE);
        } else {
            VoucherPresenter.applyVoucherResult(this.presenter, (AdvertisementVoucherResult) obj);
        }
    }
}

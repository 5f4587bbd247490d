package com.meituan.android.travel.insurance.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Error handler of the insurance list request: shows the error state.
 */
public final class BuyInsuranceActivity$5 implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final BuyInsuranceActivity activity;

    public BuyInsuranceActivity$5(BuyInsuranceActivity buyInsuranceActivity) {
        this.activity = buyInsuranceActivity;
    }

    @Override
    public final void call(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "7d2e4a9c1b6f8e3d5a0c2b4f6e8d1a3c", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "7d2e4a9c1b6f8e3d5a0c2b4f6e8d1a3c", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        this.activity.setViewState(3);
    }
}

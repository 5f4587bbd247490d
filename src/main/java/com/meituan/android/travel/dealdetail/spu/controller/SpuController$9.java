package com.meituan.android.travel.dealdetail.spu.controller;

import com.meituan.android.travel.buy.common.event.EventUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Closes the progress dialog when an EventUtils event arrives.
 */
public final class SpuController$9 implements Action1<EventUtils> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SpuController controller;

    public SpuController$9(SpuController spuController) {
        this.controller = spuController;
    }

    @Override
    public final void call(EventUtils eventUtils) {
        EventUtils eventUtils2 = eventUtils;
        if (PatchProxy.isSupport(new Object[]{eventUtils2}, this, changeQuickRedirect, false, "e00537f40ceef2344efd60f2a7be89bb", 4611686018427387904L, new Class[]{EventUtils.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{eventUtils2}, this, changeQuickRedirect, false, "e00537f40ceef2344efd60f2a7be89bb", new Class[]{EventUtils.class}, Void.TYPE);
        } else {
            // This is harmless when no dialog exists or the activity is gone, because
            // dismissProgress checks both.
            SpuController.dismissProgress(this.controller);
        }
    }
}

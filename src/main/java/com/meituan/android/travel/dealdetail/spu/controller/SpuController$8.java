package com.meituan.android.travel.dealdetail.spu.controller;

import com.meituan.android.travel.buy.common.event.EventHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Closes the progress dialog when an EventHelper event arrives.
 */
public final class SpuController$8 implements Action1<EventHelper> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SpuController controller;

    public SpuController$8(SpuController spuController) {
        this.controller = spuController;
    }

    @Override
    public final void call(EventHelper eventHelper) {
        EventHelper eventHelper2 = eventHelper;
        if (PatchProxy.isSupport(new Object[]{eventHelper2}, this, changeQuickRedirect, false, "15374a309e00a117ba7b5b240284c173", 4611686018427387904L, new Class[]{EventHelper.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{eventHelper2}, this, changeQuickRedirect, false, "15374a309e00a117ba7b5b240284c173", new Class[]{EventHelper.class}, Void.TYPE);
        } else {
            // This is harmless when no dialog exists or the activity is gone, because
            // dismissProgress checks both.
            SpuController.dismissProgress(this.controller);
        }
    }
}

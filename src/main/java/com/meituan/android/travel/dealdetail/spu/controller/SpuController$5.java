package com.meituan.android.travel.dealdetail.spu.controller;

import com.meituan.android.travel.dealdetail.spu.block.spu.event.SpuListEvent;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Updates the label list that SpuController$10 checks before navigating.
 */
public final class SpuController$5 implements Action1<SpuListEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SpuController controller;

    public SpuController$5(SpuController spuController) {
        this.controller = spuController;
    }

    @Override
    public final void call(SpuListEvent spuListEvent) {
        SpuListEvent event = spuListEvent;
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "5b3b1d4e30286f1273b8e97a9cc06fc2", 4611686018427387904L, new Class[]{SpuListEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "5b3b1d4e30286f1273b8e97a9cc06fc2", new Class[]{SpuListEvent.class}, Void.TYPE);
        } else if (event != null && !CollectionUtils2.isEmpty(event.spus)) {
            // Only a non-empty list replaces spuList. An empty or null one keeps the previous
            // labels.
            this.controller.filterState.tagItems = event.spus;
        }
    }
}

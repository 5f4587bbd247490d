package com.meituan.android.travel.dealdetail.spu.controller;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.dealdetail.spu.block.spu.event.SpuEvent;
import com.meituan.android.travel.dealdetail.spu.model.SpuDetailModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Delayed step after an SPU selection. It reloads date stock for the new selection while showing
 * progress.
 */
public final class SpuController$2 implements Action1<Long> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SpuController controller;

    public SpuController$2(SpuController spuController) {
        this.controller = spuController;
    }

    @Override
    public final void call(Long l) {
        if (PatchProxy.isSupport(new Object[]{l}, this, changeQuickRedirect, false, "b4c9d12d89122b38218358261e380a36", 4611686018427387904L, new Class[]{Long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{l}, this, changeQuickRedirect, false, "b4c9d12d89122b38218358261e380a36", new Class[]{Long.class}, Void.TYPE);
            return;
        }
        SpuController.showProgress(this.controller);
        // The type has to be set before sendEvent, because the SpuEvent itself carries only its
        // class key.
        this.controller.spuModel.filterType = SpuDetailModel.FilterType.FILTER_DATE_STOCK;
        this.controller.ripperModel.requestData(Event.getKey(SpuEvent.class));
    }
}

package com.meituan.android.travel.dealdetail.spu.controller;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.dealdetail.spu.block.spu.event.SpuEvent;
import com.meituan.android.travel.dealdetail.spu.model.SpuDetailModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Delayed step started by postDelayedRefresh. It reloads the deal for the current date, count and
 * SPU selection while showing progress.
 */
public final class SpuController$3 implements Action1<Long> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SpuController controller;

    public SpuController$3(SpuController spuController) {
        this.controller = spuController;
    }

    @Override
    public final void call(Long l) {
        if (PatchProxy.isSupport(new Object[]{l}, this, changeQuickRedirect, false, "324b148d934a4578c98b0f80c4cae535", 4611686018427387904L, new Class[]{Long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{l}, this, changeQuickRedirect, false, "324b148d934a4578c98b0f80c4cae535", new Class[]{Long.class}, Void.TYPE);
            return;
        }
        SpuController.showProgress(this.controller);
        // The type has to be set before sendEvent, because the SpuEvent itself carries only its
        // class key.
        this.controller.spuModel.filterType = SpuDetailModel.FilterType.FILTER_DEAL;
        this.controller.ripperModel.requestData(Event.getKey(SpuEvent.class));
    }
}

package com.meituan.android.travel.dealdetail.spu.controller;

import com.meituan.android.travel.dealdetail.spu.block.ticketcount.CountUpdateEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Handles ticket count changes and refreshes the deal once a ready SPU and a date are also known.
 */
public final class SpuController$7 implements Action1<CountUpdateEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SpuController controller;

    public SpuController$7(SpuController spuController) {
        this.controller = spuController;
    }

    @Override
    public final void call(CountUpdateEvent countUpdateEvent) {
        CountUpdateEvent event = countUpdateEvent;
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "e7cd7e28e2b7979e5bf60f58f84dc8fe", 4611686018427387904L, new Class[]{CountUpdateEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "e7cd7e28e2b7979e5bf60f58f84dc8fe", new Class[]{CountUpdateEvent.class}, Void.TYPE);
        } else if (event != null) {
            this.controller.filterState.count = event.count;
            if (event.byUser) {
                // extraCount remembers only counts the user entered. Programmatic updates change
                // count alone.
                this.controller.filterState.extraCount = event.count;
            }
            // A count of 0 still refreshes here, but SpuController$6 refreshes only when count is
            // above 0.
            if (this.controller.filterState.hasReadySpu() && this.controller.filterState.dateStock != null) {
                SpuController.postDelayedRefresh(this.controller);
            }
        }
    }
}

/*
 * Carries the clicked SPU from WeakSpuView.onSpuClicked to WeakSpuPresenter.onEvent, which stores
 * it on the white board.
 */
package com.meituan.android.travel.dealdetail.weak.block.spu;

import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;

public final class SpuSelectEvent {
    public WeakDealV2.WeakSpu weakSpu;

    public SpuSelectEvent(WeakDealV2.WeakSpu weakSpu) {
        this.weakSpu = weakSpu;
    }
}

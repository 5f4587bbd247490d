/*
 * Pairs a SubmitPresenter with a RipperModel by passing both to WeaverBlock, and adds no behavior
 * of its own.
 */
package com.meituan.android.travel.buy.ticket.block.submit;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;

public final class SubmitBlock extends WeaverBlock {
    public SubmitBlock(SubmitPresenter submitPresenter, RipperModel ripperModel) {
        super(submitPresenter, ripperModel);
    }
}

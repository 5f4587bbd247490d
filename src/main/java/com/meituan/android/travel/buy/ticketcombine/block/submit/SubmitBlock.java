/*
 * Joins a SubmitPresenter with a RipperModel by handing both to the WeaverBlock constructor
 * unchanged.
 */
package com.meituan.android.travel.buy.ticketcombine.block.submit;

import com.meituan.android.hplus.ripper.model.RipperModel;

public final class SubmitBlock extends com.meituan.android.ripperweaver.block.WeaverBlock {

    public SubmitBlock(SubmitPresenter presenter, RipperModel model) {
        super(presenter, model);
    }
}

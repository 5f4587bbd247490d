/*
 * Passes a DatePresenter and a RipperModel straight to the WeaverBlock constructor, so the
 * presenter drives the block over that model.
 */
package com.meituan.android.travel.buy.ticketcombine.block.date;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;

public final class DateBlock extends WeaverBlock {
    public DateBlock(DatePresenter presenter, RipperModel model) {
        super(presenter, model);
    }
}

/*
 * Passes a CountPresenter and a RipperModel straight to the WeaverBlock constructor, adding
 * nothing of its own.
 */
package com.meituan.android.travel.buy.ticketcombine.block.count;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;

public final class CountBlock extends WeaverBlock {

    public CountBlock(CountPresenter dataPresenter, RipperModel data) {
        super(dataPresenter, data);
    }
}

/*
 * Block pairing a PricePresenter with a RipperModel; it adds nothing beyond handing both to
 * WeaverBlock.
 */
package com.meituan.android.travel.buy.ticketcombine.block.price;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;

public final class PriceBlock extends WeaverBlock {
    public PriceBlock(PricePresenter presenter, RipperModel model) {
        super(presenter, model);
    }
}

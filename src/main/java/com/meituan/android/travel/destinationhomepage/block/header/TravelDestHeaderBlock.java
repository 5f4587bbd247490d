/*
 * Block that only hands a DestinationHeaderPresenter and RipperModel to the WeaverBlock
 * constructor, adding no behavior.
 */
package com.meituan.android.travel.destinationhomepage.block.header;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;

public final class TravelDestHeaderBlock extends WeaverBlock {

    public TravelDestHeaderBlock(DestinationHeaderPresenter extra, RipperModel model) {
        super(extra, model);
    }
}

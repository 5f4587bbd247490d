/*
 * Block that ties a HeaderPresenter to a RipperModel by passing both to WeaverBlock; its
 * constructor type limits the presenter to HeaderPresenter.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.header;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;

public final class HeaderBlock extends WeaverBlock {

    public HeaderBlock(final HeaderPresenter presenter, final RipperModel model) {
        super(presenter, model);
    }
}

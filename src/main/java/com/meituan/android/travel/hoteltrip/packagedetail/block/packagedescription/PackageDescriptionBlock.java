/*
 * Makes one page block from a PackageDescriptionPresenter and a RipperModel by passing both to the
 * WeaverBlock constructor.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.packagedescription;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;

public final class PackageDescriptionBlock extends WeaverBlock {
    public PackageDescriptionBlock(PackageDescriptionPresenter presenter, RipperModel model) {
        super(presenter, model);
    }
}

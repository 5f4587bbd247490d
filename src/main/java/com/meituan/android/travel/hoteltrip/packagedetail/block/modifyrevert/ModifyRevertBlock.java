/*
 * Makes one page block from a ModifyRevertPresenter and a RipperModel by passing both to the
 * WeaverBlock constructor.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.modifyrevert;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;

public final class ModifyRevertBlock extends WeaverBlock {
    public ModifyRevertBlock(ModifyRevertPresenter presenter, RipperModel model) {
        super(presenter, model);
    }
}

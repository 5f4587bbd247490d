/*
 * A final WeaverBlock whose only constructor passes the given presenter and RipperModel straight
 * to the superclass and adds no behavior of its own.
 */
package com.meituan.android.travel.dealdetail.spu.block.spu;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.ripperweaver.presenter.BasePresenter;

public final class SpuBlock extends WeaverBlock {

    public SpuBlock(BasePresenter presenter, RipperModel ripperModel) {
        super(presenter, ripperModel);
    }

}

/*
 * Block that joins the buy-bar presenter and its model by passing both unchanged to WeaverBlock,
 * adding no behaviour of its own.
 */
package com.meituan.android.travel.dealdetail.spu.block.buybar;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.ripperweaver.presenter.BasePresenter;

public final class BuyBarBlock extends WeaverBlock {
    public BuyBarBlock(BasePresenter basePresenter, RipperModel ripperModel) {
        super(basePresenter, ripperModel);
    }
}

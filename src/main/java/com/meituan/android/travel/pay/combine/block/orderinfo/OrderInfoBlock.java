/*
 * Registers a presenter and its model as a weaver block by handing both straight to WeaverBlock,
 * with no behaviour of its own.
 */
package com.meituan.android.travel.pay.combine.block.orderinfo;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.ripperweaver.presenter.BasePresenter;

public final class OrderInfoBlock extends WeaverBlock {
    public OrderInfoBlock(BasePresenter basePresenter, RipperModel ripperModel) {
        super(basePresenter, ripperModel);
    }
}

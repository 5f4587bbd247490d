/*
 * Binds the given presenter and model into a WeaverBlock and adds no behaviour of its own.
 */
package com.meituan.android.travel.pay.combine.block.status;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.ripperweaver.presenter.BasePresenter;

public final class StatusBlock extends WeaverBlock {

    public StatusBlock(BasePresenter presenter, RipperModel model) {
        super(presenter, model);
    }
}

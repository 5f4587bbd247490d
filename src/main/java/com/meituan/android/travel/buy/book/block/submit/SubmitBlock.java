/*
 * Joins a SubmitPresenter and a RipperModel into a WeaverBlock and adds no behavior of its own.
 */
package com.meituan.android.travel.buy.book.block.submit;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;

public final class SubmitBlock extends WeaverBlock {
    public SubmitBlock(SubmitPresenter presenter, RipperModel model) {
        super(presenter, model);
    }
}

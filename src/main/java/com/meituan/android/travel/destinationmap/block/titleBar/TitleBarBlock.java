/*
 * Binds the title-bar presenter and model into one block by handing both to the WeaverBlock base;
 * it adds nothing else.
 */
package com.meituan.android.travel.destinationmap.block.titleBar;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.ripperweaver.presenter.BasePresenter;

public final class TitleBarBlock extends WeaverBlock {
    public TitleBarBlock(BasePresenter presenter, RipperModel value) {
        super(presenter, value);
    }
}

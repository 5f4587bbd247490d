/*
 * Joins a presenter and model into one block by handing both to the WeaverBlock base, adding no
 * behaviour.
 */
package com.meituan.android.travel.destinationmap.block.radar;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.ripperweaver.presenter.BasePresenter;

public final class RadarBlock extends WeaverBlock {
    public RadarBlock(BasePresenter presenter, RipperModel value) {
        super(presenter, value);
    }
}

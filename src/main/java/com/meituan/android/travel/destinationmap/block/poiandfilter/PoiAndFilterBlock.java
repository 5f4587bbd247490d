/*
 * Pairs a caller-supplied presenter with a model as one block; unlike the network-error block, it
 * builds no presenter or view itself.
 */
package com.meituan.android.travel.destinationmap.block.poiandfilter;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.ripperweaver.presenter.BasePresenter;

public final class PoiAndFilterBlock extends WeaverBlock {

    public PoiAndFilterBlock(BasePresenter presenter, RipperModel model) {
        super(presenter, model);
    }
}

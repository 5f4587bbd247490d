/*
 * Map block that passes its presenter and view model straight to WeaverBlock and adds nothing of
 * its own.
 */
package com.meituan.android.travel.hoteltrip.map;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.ripperweaver.presenter.BasePresenter;

public final class HotelTripMapBlock extends WeaverBlock {
    public HotelTripMapBlock(BasePresenter presenter, RipperModel viewModel) {
        super(presenter, viewModel);
    }
}

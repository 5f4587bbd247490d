/*
 * Joins a ShelfPresenter and a RipperModel into a block by passing both to WeaverBlock, adding no
 * behaviour of its own.
 */
package com.meituan.android.travel.hoteltrip.newshelf.block;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.ripperweaver.presenter.BasePresenter;

public final class ShelfBlock extends WeaverBlock {
    public ShelfBlock(BasePresenter basePresenter, RipperModel ripperModel) {
        super(basePresenter, ripperModel);
    }
}

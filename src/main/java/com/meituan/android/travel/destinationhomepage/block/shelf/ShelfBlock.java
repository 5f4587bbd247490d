/*
 * Wires the shelf block: a ShelfPresenter drives a new DestinationRecommendBlock for the given
 * city id key, joined to the supplied RipperModel.
 */
package com.meituan.android.travel.destinationhomepage.block.shelf;

import android.content.Context;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;

public final class ShelfBlock extends WeaverBlock {
    public ShelfBlock(Context context, RipperModel ripperModel, String cityId) {
        super(new ShelfPresenter(context, new DestinationRecommendBlock(context), cityId), ripperModel);
    }
}

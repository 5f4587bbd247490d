/*
 * Builds the recommend block by passing WeaverBlock a TravelRecommendBeePresenter that wraps a new
 * TravelRecommendBeeBlock, together with the RipperModel.
 */
package com.meituan.android.travel.bee.block;

import android.content.Context;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;

public final class RecommendBeeBlock extends WeaverBlock {
    public RecommendBeeBlock(Context context, RipperModel ripperModel) {
        super(new TravelRecommendBeePresenter(context, new TravelRecommendBeeBlock(context)), ripperModel);
    }
}

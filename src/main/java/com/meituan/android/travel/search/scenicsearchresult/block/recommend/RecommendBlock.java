/*
 * Builds the recommendation section by reusing the poi-detail PoiDetailRecommendBlock view inside
 * its RecommendPresenter, and attaches both to the given RipperModel.
 */
package com.meituan.android.travel.search.scenicsearchresult.block.recommend;

import android.content.Context;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.travel.poidetail.block.recommend.PoiDetailRecommendBlock;
import com.meituan.android.travel.poidetail.block.recommend.RecommendPresenter;

public final class RecommendBlock extends WeaverBlock {

    public RecommendBlock(Context context, RipperModel ripperModel) {
        // The view receives a fixed activity-name string, and this block adds no behaviour of its
        // own.
        super(new RecommendPresenter(context, new PoiDetailRecommendBlock(context, "TravelScenicSearchResultActivity")), ripperModel);
    }
}

/*
 * Recommendation request model that passes context, event key, block and deal id to
 * CollaborativeRecommendModel and supplies its scene through createScene.
 */
package com.meituan.android.travel.mpplus.recommend;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.travel.deal.RecommendScene;
import com.meituan.android.travel.mpplus.net.CollaborativeRecommendModel;

/**
 * 猜你喜欢的请求
 *
 */
public final class RecommendRequest extends CollaborativeRecommendModel {

    /**
     * 构造函数
     *
     * @param context  上下文
     * @param eventKey eventKey
     * @param block    RipperBlock
     * @param dealId   dealId
     */
    public RecommendRequest(Context context, String eventKey, RipperBlock block, long dealId) {
        super(context, eventKey, block, dealId);
    }

    @Override
    @NonNull
    public final RecommendScene createScene(long dealId) {
        // The scene is built from the deal id given to createScene.
        return RecommendScene.ofViewV4(dealId);
    }
}

/*
 * Recommendation request for one deal, built on CollaborativeRecommendModel.
 * RelationPresenter.requestRelatedDeals creates it with the RecommendEvent whiteboard key, the
 * block and the deal id, then posts it through postModel. The only behaviour it changes from the
 * base model is the scene returned by createScene.
 */
package com.meituan.android.travel.mpplus.relation;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.travel.deal.RecommendScene;
import com.meituan.android.travel.mpplus.net.CollaborativeRecommendModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RelatedDealsRequest extends CollaborativeRecommendModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RelatedDealsRequest(Context context, String whiteBoardKey, RipperBlock block,
            long dealId) {
        // super runs first, as Java requires, so the base model receives all four arguments
        // whether or not the PatchProxy branch below dispatches.
        super(context, whiteBoardKey, block, dealId);
        if (PatchProxy.isSupport(new Object[]{context, whiteBoardKey, block, new Long(dealId)}, this, changeQuickRedirect, false, "457ab68d06b7b7c04ae8f5e6e7a120a7", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, whiteBoardKey, block, new Long(dealId)}, this, changeQuickRedirect, false, "457ab68d06b7b7c04ae8f5e6e7a120a7", new Class[]{Context.class, String.class, RipperBlock.class, Long.TYPE}, Void.TYPE);
        }
    }

    @Override
    @NonNull
    public final RecommendScene createScene(long dealId) {
        if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, this, changeQuickRedirect, false, "01f33ff43ef20e7cf84458e6c94e463c", 4611686018427387904L, new Class[]{Long.TYPE}, RecommendScene.class)) {
            return (RecommendScene) PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, this, changeQuickRedirect, false, "01f33ff43ef20e7cf84458e6c94e463c", new Class[]{Long.TYPE}, RecommendScene.class);
        }
        // The scene comes from RecommendScene.ofSameBrand for the id passed in, so changing this
        // line changes what the request asks for. A dispatched patch result replaces it.
        return RecommendScene.ofSameBrand(dealId);
    }
}

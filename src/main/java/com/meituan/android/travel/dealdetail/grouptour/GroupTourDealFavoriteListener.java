/*
 * Favorite callback for the group tour deal detail screen. When onFavorite fires, it reads the
 * deal id from the owning activity and passes it to AnalyseUtils.bidmge together with a fixed id
 * and the cid and action strings from resources.
 */
package com.meituan.android.travel.dealdetail.grouptour;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.FavoriteListenerHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.AnalyseUtils;

public final class GroupTourDealFavoriteListener implements FavoriteListenerHolder.FavoriteListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelGroupTourDealDetailActivity activity;

    public GroupTourDealFavoriteListener(TravelGroupTourDealDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFavorite() {
        // When a patch is registered, the event is neither built nor sent by the code below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "61f36a86a45858ac127776b3d477dd9c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "61f36a86a45858ac127776b3d477dd9c", new Class[0], Void.TYPE);
            return;
        }
        String cid = this.activity.getString(R.string.trip_travel__tour_deal_cid);
        // The deal id is boxed to Long so %d can format it; a deal id of 42 gives the payload
        // {"dealId":42}, sent with null as the fourth argument.
        AnalyseUtils.bidmge("0102100355", cid, this.activity.getString(R.string.trip_travel__group_deal_detail_favorite_act), null, String.format("{\"dealId\":%d}", new Object[]{Long.valueOf(TravelGroupTourDealDetailActivity.getDealId(this.activity))}));
    }
}

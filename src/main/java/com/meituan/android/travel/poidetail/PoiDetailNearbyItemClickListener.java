/*
 * Handles a tap on an item in the nearby-recommend block: opens the item's URI when it has one and
 * logs a click event either way.
 */
package com.meituan.android.travel.poidetail;

import android.text.TextUtils;

import com.meituan.android.travel.nearby.TravelPoiDetailNearRecommendData;
import com.meituan.android.travel.nearby.view.HotelPoiDetailNearbyRecommendView;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PoiDetailNearbyItemClickListener implements HotelPoiDetailNearbyRecommendView.ItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owning fragment; supplies the context for navigation.
     */
    public final TravelPoiDetailNewFragment fragment;

    public PoiDetailNearbyItemClickListener(TravelPoiDetailNewFragment travelPoiDetailNewFragment) {
        this.fragment = travelPoiDetailNewFragment;
    }

    @Override
    public void onItemClick(TravelPoiDetailNearRecommendData.DataBean.ItemsBeanX.ItemsBean itemsBean, int i, String str) {
        // Robust hot-patch hook: a loaded patch takes over the call
        if (PatchProxy.isSupport(new Object[]{itemsBean, new Integer(i), str}, this, changeQuickRedirect, false, "90c7702e85e9fac2bf0750ac9436e3a9", 4611686018427387904L, new Class[]{TravelPoiDetailNearRecommendData.DataBean.ItemsBeanX.ItemsBean.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemsBean, new Integer(i), str}, this, changeQuickRedirect, false, "90c7702e85e9fac2bf0750ac9436e3a9", new Class[]{TravelPoiDetailNearRecommendData.DataBean.ItemsBeanX.ItemsBean.class, Integer.TYPE, String.class}, Void.TYPE);
        } else if (itemsBean != null) {
            // An item with an empty URI opens nothing but is still tracked below.
            if (!TextUtils.isEmpty(itemsBean.uri)) {
                TravelNavigator.openUri(this.fragment.getContext(), itemsBean.uri);
            }
            // The event carries the POI id, the tapped position and a name: the item's separate
            // name, or the caller's string when that is empty; for example position 2 with an
            // empty separate name and str "Food" logs "2" and "Food".
            PoiDetailTracker.sendRecommendEvent("b_8yjdQ", "recommend_nearby_poi", String.valueOf(itemsBean.poiId), String.valueOf(i),
                    TextUtils.isEmpty(itemsBean.separateName) ? str : itemsBean.separateName, "click");
        }
    }
}

/*
 * Turns taps in the recommend-brief block of the POI detail screen into navigation plus click
 * tracking. A tap on the "more" link rebuilds the brief's more-data URI with location, city and
 * title query parameters and opens it. When no such URI exists it falls back to the recently
 * viewed list. A tap on a POI opens the POI's own URI or, lacking one, opens it by id with an
 * extra string taken from a map. All navigation uses the owning fragment's context.
 */
package com.meituan.android.travel.poidetail;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.travel.nearby.HotelPoiDetailRecommendBriefInputParam;
import com.meituan.android.travel.nearby.TravelPoiDetailRecommendBriefNewData;
import com.meituan.android.travel.nearby.view.HotelPoiDetailRecommendBriefNewView;
import com.meituan.android.travel.poi.ShowPoi;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class PoiDetailBriefClickListener implements HotelPoiDetailRecommendBriefNewView.OnBriefClickListener {
    /**
     * Patch redirect consulted by both PatchProxy checks in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owning detail fragment; only its context is used, for every navigation call.
     */
    public final TravelPoiDetailNewFragment fragment;

    public PoiDetailBriefClickListener(TravelPoiDetailNewFragment travelPoiDetailNewFragment) {
        this.fragment = travelPoiDetailNewFragment;
    }

    @Override
    public void onBriefClick(TravelPoiDetailRecommendBriefNewData.DataBean dataBean, HotelPoiDetailRecommendBriefInputParam hotelPoiDetailRecommendBriefInputParam, String str) {
        // Robust hot-patch hook: a loaded patch takes over the call
        if (PatchProxy.isSupport(new Object[]{dataBean, hotelPoiDetailRecommendBriefInputParam, str}, this, changeQuickRedirect, false, "e9002ef7d3d75f769a1adda77a107fc7", 4611686018427387904L, new Class[]{TravelPoiDetailRecommendBriefNewData.DataBean.class, HotelPoiDetailRecommendBriefInputParam.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dataBean, hotelPoiDetailRecommendBriefInputParam, str}, this, changeQuickRedirect, false, "e9002ef7d3d75f769a1adda77a107fc7", new Class[]{TravelPoiDetailRecommendBriefNewData.DataBean.class, HotelPoiDetailRecommendBriefInputParam.class, String.class}, Void.TYPE);
        } else if (dataBean != null && dataBean.titleInfo != null && !TextUtils.isEmpty(dataBean.titleInfo.moreDataUri)) {
            PoiDetailTracker.sendRecommendEvent("b_XZeu7", "recommend_viewagain_more", "", "", "", "click");
            // buildUpon keeps the URI's existing query and appends to it; for example "list?a=1"
            // with location 30.5/120.1, city 10 and title "Top" becomes
            // "list?a=1&LATITUDE_TAG=30.5&LONGITUDE_TAG=120.1&city=10&title=Top".
            Uri.Builder builder = Uri.parse(dataBean.titleInfo.moreDataUri).buildUpon();
            if (hotelPoiDetailRecommendBriefInputParam != null) {
                if (hotelPoiDetailRecommendBriefInputParam.poiLocation != null) {
                    builder.appendQueryParameter("LATITUDE_TAG", String.valueOf(hotelPoiDetailRecommendBriefInputParam.poiLocation.getLatitude()));
                    builder.appendQueryParameter("LONGITUDE_TAG", String.valueOf(hotelPoiDetailRecommendBriefInputParam.poiLocation.getLongitude()));
                }
                // The city is appended whenever the input param exists, even when it has no
                // location.
                builder.appendQueryParameter("city", String.valueOf(hotelPoiDetailRecommendBriefInputParam.cityId));
            }
            if (!TextUtils.isEmpty(str)) {
                builder.appendQueryParameter("title", str);
            }
            TravelNavigator.openUri(this.fragment.getContext(), builder.build().toString());
        } else if (hotelPoiDetailRecommendBriefInputParam != null) {
            // This fallback logs no event, and with neither a usable more-data URI nor an input
            // param the tap does nothing at all.
            TravelNavigator.openRecentlyViewed(this.fragment.getContext(), "", hotelPoiDetailRecommendBriefInputParam.cityId);
        }
    }

    @Override
    public void onPoiClick(ShowPoi poi, Map<String, String> map, String str) {
        // Robust hot-patch hook: a loaded patch takes over the call
        if (PatchProxy.isSupport(new Object[]{poi, map, str}, this, changeQuickRedirect, false, "4ba6473f4e97f2fa1f19113888b33d9b",
                4611686018427387904L, new Class[]{ShowPoi.class, Map.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poi, map, str}, this, changeQuickRedirect, false, "4ba6473f4e97f2fa1f19113888b33d9b",
                    new Class[]{ShowPoi.class, Map.class, String.class}, Void.TYPE);
        } else if (poi != null && poi.getTravelPoi() != null) {
            long id = poi.getTravelPoi().getId();
            String idString = String.valueOf(id);
            String uri = poi.getTravelPoi().getUri();
            // A POI's own URI wins; the id-based open runs only when that URI is empty.
            if (!TextUtils.isEmpty(uri)) {
                TravelNavigator.openUri(this.fragment.getContext(), uri);
            } else {
                // The map is keyed by the decimal id string, so id 123 looks up "123"; a null map
                // or a missing key yields an empty extra.
                String extra = map != null && map.containsKey(idString) ? map.get(idString) : "";
                TravelNavigator.openPoi(this.fragment.getContext(), id, extra);
            }
            // Logged after navigation on both paths, with the POI id and the caller's string.
            PoiDetailTracker.sendRecommendEvent("b_lqiwV", "recommend_viewagain_poi", idString, str, "", "click");
        }
    }
}

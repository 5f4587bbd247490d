/*
 * Click listener for one item cell of the brief view. It holds the brief view, the full response
 * of the bind that made the cell, and the item's position string. On a click it passes them, with
 * the clicked view, to HotelPoiDetailRecommendBriefNewView.onItemClick. bind creates one listener
 * per cell through create.
 */
package com.meituan.android.travel.nearby.view;

import android.view.View;

import com.meituan.android.travel.nearby.TravelPoiDetailRecommendBriefNewData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ItemClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final HotelPoiDetailRecommendBriefNewView parentView;
    private final TravelPoiDetailRecommendBriefNewData data;
    /**
     * Position of the item among the converted POIs, null entries included.
     */
    private final String index;

    public ItemClickListener(HotelPoiDetailRecommendBriefNewView parentView, TravelPoiDetailRecommendBriefNewData data, String index) {
        this.parentView = parentView;
        this.data = data;
        this.index = index;
    }

    /**
     * Returns a new listener for each cell unless a patch supplies the listener.
     */
    public static View.OnClickListener create(HotelPoiDetailRecommendBriefNewView parentView, TravelPoiDetailRecommendBriefNewData data, String index) {
        return PatchProxy.isSupport(new Object[]{parentView, data, index}, null, changeQuickRedirect, true, "ab6036f88af4706cdde9c8edcf542e4e", 4611686018427387904L, new Class[]{HotelPoiDetailRecommendBriefNewView.class, TravelPoiDetailRecommendBriefNewData.class, String.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{parentView, data, index}, null, changeQuickRedirect, true, "ab6036f88af4706cdde9c8edcf542e4e", new Class[]{HotelPoiDetailRecommendBriefNewView.class, TravelPoiDetailRecommendBriefNewData.class, String.class}, View.OnClickListener.class) : new ItemClickListener(parentView, data, index);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // When a patch handles the click, onItemClick is not called.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "65e8f12009a44c90c1300d8d03b44842", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "65e8f12009a44c90c1300d8d03b44842", new Class[]{View.class}, Void.TYPE);
        } else {
            // The clicked view must be passed, because onItemClick takes the POI from its tag
            // rather than from data.
            HotelPoiDetailRecommendBriefNewView.onItemClick(parentView, data, index, view);
        }
    }


}

/*
 * Presenter for the places list; unlike the description blocks it subscribes its PoiModel to the
 * "spot_poi" key and its TravelSpotPoiData values.
 */
package com.meituan.android.travel.spotdesc.block.poi;

import android.content.Context;

import com.meituan.android.travel.spotdesc.block.SpotDescPresenter;
import com.meituan.android.travel.spotdesc.retrofit.data.TravelSpotPoiData;
import com.meituan.robust.ChangeQuickRedirect;

public class PoiView extends SpotDescPresenter<TravelSpotPoiData, PoiModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PoiView(Context context, PoiModel view) {
        super(context, view, "spot_poi", TravelSpotPoiData.class);
    }
}

/*
 * Presenter that subscribes its OfficialModel view to the "spot_desc" key, so the official service
 * block receives each TravelSpotOtherData dispatched there.
 */
package com.meituan.android.travel.spotdesc.block.Official;

import android.content.Context;

import com.meituan.android.travel.spotdesc.block.SpotDescPresenter;
import com.meituan.android.travel.spotdesc.retrofit.data.TravelSpotOtherData;
import com.meituan.robust.ChangeQuickRedirect;

public class OfficialView extends SpotDescPresenter<TravelSpotOtherData, OfficialModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public OfficialView(Context context, OfficialModel view) {
        super(context, view, "spot_desc", TravelSpotOtherData.class);
    }
}

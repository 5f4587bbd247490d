/*
 * Presenter of the synopsis block: once set on its block it subscribes to "spot_desc" and passes
 * each TravelSpotOtherData value to its SynopsisModel view.
 */
package com.meituan.android.travel.spotdesc.block.Synopsis;

import android.content.Context;

import com.meituan.android.travel.spotdesc.block.SpotDescPresenter;
import com.meituan.android.travel.spotdesc.retrofit.data.TravelSpotOtherData;
import com.meituan.robust.ChangeQuickRedirect;

public class SynopsisBlockView extends SpotDescPresenter<TravelSpotOtherData, SynopsisModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SynopsisBlockView(Context context, SynopsisModel view) {
        super(context, view, "spot_desc", TravelSpotOtherData.class);
    }
}

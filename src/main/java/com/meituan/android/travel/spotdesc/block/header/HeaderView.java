/*
 * Connects HeaderBlock2 to the "spot_desc" key: after setBlock, each TravelSpotOtherData
 * dispatched there becomes the head picture's model value, which isCacheable and onViewReady read.
 */
package com.meituan.android.travel.spotdesc.block.header;

import android.content.Context;

import com.meituan.android.travel.spotdesc.block.SpotDescPresenter;
import com.meituan.android.travel.spotdesc.retrofit.data.TravelSpotOtherData;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Gives the head picture the page's description data.
 */
public class HeaderView extends SpotDescPresenter<TravelSpotOtherData, HeaderBlock2> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HeaderView(Context context, HeaderBlock2 view) {
        super(context, view, "spot_desc", TravelSpotOtherData.class);
    }
}

/*
 * Presenter for the description text: it subscribes ContentTextItem to the "spot_desc" key, the
 * same key the synopsis and official blocks read.
 */
package com.meituan.android.travel.spotdesc.block.contenttext;

import android.content.Context;

import com.meituan.android.travel.spotdesc.block.SpotDescPresenter;
import com.meituan.android.travel.spotdesc.retrofit.data.TravelSpotOtherData;
import com.meituan.robust.ChangeQuickRedirect;

public class ContentTextView extends SpotDescPresenter<TravelSpotOtherData, ContentTextItem> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ContentTextView(Context context, ContentTextItem view) {
        super(context, view, "spot_desc", TravelSpotOtherData.class);
    }
}

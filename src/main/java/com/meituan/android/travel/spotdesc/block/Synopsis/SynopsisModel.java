/*
 * Renders the synopsis with a SynopsisView widget; isShown hides the whole block unless its flag
 * is View.VISIBLE, and bind copies icon, title and subtitle, each text with its own visibility
 * flag.
 */
package com.meituan.android.travel.spotdesc.block.Synopsis;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.travel.spotdesc.block.SpotDescView;
import com.meituan.android.travel.spotdesc.retrofit.data.TravelSpotOtherData;
import com.meituan.android.travel.widgets.SynopsisView;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * The spot's logo, name and one-line summary.
 */
public class SynopsisModel extends SpotDescView<TravelSpotOtherData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SynopsisModel(Context context) {
        super(context);
    }

    @Override
    public View createView(Bundle savedInstanceState, ViewGroup parent) {
        return new SynopsisView(getContext2());
    }

    @Override
    protected boolean isShown(TravelSpotOtherData value) {
        // Only exactly View.VISIBLE (0) shows the block; INVISIBLE or GONE from the data hide it.
        return value.getDisplaySynopsis() == View.VISIBLE;
    }

    @Override
    protected void bind(View view, TravelSpotOtherData value) {
        SynopsisView synopsisView = (SynopsisView) view;
        synopsisView.setIconUri(value.synopsisIconUri());
        // Title and subtitle visibility come straight from the data, apart from the block-level
        // flag that isShown checks.
        synopsisView.setTitleVisible(value.getDisplaySynopsisTitle());
        synopsisView.setTitle(value.synopsisTitle());
        synopsisView.setSubTitleVisible(value.getDisplaySynopsisSubtitle());
        synopsisView.setSubTitle(value.synopsisSubtitle());
    }
}

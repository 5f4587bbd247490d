package com.meituan.android.travel.block;

import android.view.View;

import com.meituan.android.travel.poi.TravelPoi;

/**
 * Makes the click listener of a scenic notice that cannot be opened: the click is only reported.
 */
public final class NoticeFeedbackClickFactory {
    private NoticeFeedbackClickFactory() {
    }

    public static View.OnClickListener create(final TravelPoiSenicNoticeBlock block, final TravelPoi travelPoi) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TravelPoiSenicNoticeBlock.reportNoticeClickDisabled(block, travelPoi, view);
            }
        };
    }
}

package com.meituan.android.travel.block;

import android.os.Bundle;
import android.view.View;

import com.meituan.android.travel.poi.TravelPoi;

/**
 * Makes the click listener of a scenic notice that can be opened: it opens the notice page with
 * the given extras.
 */
public final class NoticeDetailClickFactory {
    private NoticeDetailClickFactory() {
    }

    public static View.OnClickListener create(final TravelPoiSenicNoticeBlock block, final TravelPoi travelPoi, final Bundle bundle) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TravelPoiSenicNoticeBlock.openNoticeDetail(block, travelPoi, bundle, view);
            }
        };
    }
}

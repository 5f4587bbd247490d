package com.meituan.android.travel.block;

import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.utils.ExposureTracker;

/**
 * Makes the exposure listener of a scenic notice block: the notice is reported when it is shown.
 */
public final class NoticeMarqueeFactory {
    private NoticeMarqueeFactory() {
    }

    public static ExposureTracker.VisibilityListener create(final TravelPoiSenicNoticeBlock block, final TravelPoi travelPoi) {
        return new ExposureTracker.VisibilityListener() {
            @Override
            public void onDisplayStateChanged(ExposureTracker.DisplayState displayState) {
                TravelPoiSenicNoticeBlock.reportNoticeShown(block, travelPoi, displayState);
            }
        };
    }
}

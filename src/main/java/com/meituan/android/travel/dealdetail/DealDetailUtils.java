package com.meituan.android.travel.dealdetail;

import android.view.View;

import com.meituan.android.travel.widgets.feed.utils.ReviewNavigator;
import com.meituan.android.ugc.sectionreview.SectionReview;

/**
 * Helpers shared by the deal and poi detail pages.
 */
public final class DealDetailUtils {

    private DealDetailUtils() {
    }

    /**
     * Ties a review section to the target whose reviews it shows, so a tap on the section opens
     * the target's review list. Type 0 is a poi, any other type a deal.
     */
    public static void bindSectionReview(SectionReview section, final long targetId, final int targetType) {
        if (section == null) {
            return;
        }
        section.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (targetType == 0) {
                    ReviewNavigator.openPoiReviewList(view.getContext(), targetId, targetType);
                } else {
                    ReviewNavigator.openReviewList(view.getContext(), targetId, targetType);
                }
            }
        });
    }
}

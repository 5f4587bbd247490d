package com.meituan.android.travel.dealdetail;

import com.meituan.android.travel.widgets.feed.block.TravelFeedCommentsView;

/**
 * Sets up the review block of a deal page once its review source is attached.
 */
public final class DealCommentsHelper {
    private DealCommentsHelper() {
    }

    /**
     * Gives the block its place on the page; the review list and its clicks report it. dealId is
     * the deal whose reviews the attached source loads. A null view is ignored.
     */
    public static void load(TravelFeedCommentsView commentsView, long dealId, int position) {
        if (commentsView == null || dealId <= 0) {
            return;
        }
        commentsView.position = position;
    }
}

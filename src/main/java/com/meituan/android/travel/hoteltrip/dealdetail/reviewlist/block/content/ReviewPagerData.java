/*
 * Pager state: the review targets and the selected page index.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.block.content;

import java.util.List;

public class ReviewPagerData {
    public List<ReviewTarget> targets;
    public int selectedIndex = 0;
}

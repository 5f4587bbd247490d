/*
 * Mutable feed view state: hidden starts false, and comment stays null until comment data is
 * assigned.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.feed;

import com.meituan.android.travel.hoteltrip.dealdetail.bean.TripPackageDealCommentData;

public class FeedState {
    //意见反馈view控制
    public boolean hidden;
    public TripPackageDealCommentData comment;

    public FeedState(){
        hidden = false;
    }
}

/*
 * One pager page: the id is a poi id for type 0, otherwise a deal id.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.block.content;

public final class ReviewTarget {
    public long id;
    public int type;
}

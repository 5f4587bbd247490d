/*
 * Pairs banner and calendar state for one block; both start non-null.
 */
package com.meituan.android.travel.destinationhomepage.block.banner;

public class BannerModel {
    public BannerState bannerState = new BannerState();
    public CalendarState calendarState = new CalendarState();
}

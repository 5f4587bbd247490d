/*
 * Holds the four deal values the base-info block displays.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.baseinfo;

public final class BaseInfoData {
    public String title;
    public int price;
    public String promo;
    public int sold;
}

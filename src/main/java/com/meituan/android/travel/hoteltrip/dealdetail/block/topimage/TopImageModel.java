/*
 * Plain holder for image URLs, tag titles, selected index and update time, filled through package
 * access.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.topimage;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TopImageModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    List<String> images;
    List<String> tags;


    int selectedIndex;

    long updateTime;

}

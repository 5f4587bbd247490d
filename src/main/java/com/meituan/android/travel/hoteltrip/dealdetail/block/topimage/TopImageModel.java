package com.meituan.android.travel.hoteltrip.dealdetail.block.topimage;

import java.util.List;

/**
 * Fields are package-private, so they are read and written within this package.
 */
public class TopImageModel {

    List<String> images;
    List<String> tags;


    int selectedIndex;

    long updateTime;

}

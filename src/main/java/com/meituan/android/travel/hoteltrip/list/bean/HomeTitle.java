/*
 * Heading record with a title, subtitle and image URL, plus an ItemTitle held in listModule.
 */
package com.meituan.android.travel.hoteltrip.list.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class HomeTitle {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String imageUrl;
    public ItemTitle listModule;
    public String subTitle;
    public String title;
}

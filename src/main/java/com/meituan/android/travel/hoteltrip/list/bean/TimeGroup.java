/*
 * Titled group with a subtitle, holding a list of TimeDeal entries; it has the same shape as
 * RankGroup.
 */
package com.meituan.android.travel.hoteltrip.list.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class TimeGroup {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<TimeDeal> items;
    public String subTitle;
    public String title;
}

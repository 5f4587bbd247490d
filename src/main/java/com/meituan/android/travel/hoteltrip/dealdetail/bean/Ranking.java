/*
 * Data holder for a ranking entry: its own title, link and image, the deal and activity ids, and a
 * list of campaign banners.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class Ranking {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long activityId;
    public List<Compaign> bannerList;
    public long dealId;
    public String imgUrl;
    public String jumpUrl;
    public String title;
}

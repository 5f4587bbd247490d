/*
 * Data holder for one banner entry: an activity id, the link it opens and the image it shows.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class Compaign {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long activityId;
    public String jumpUrl;
    public String imgUrl;
}

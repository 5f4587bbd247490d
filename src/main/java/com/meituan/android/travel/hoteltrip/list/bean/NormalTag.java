/*
 * Tag with display text, a text color and start and end color strings; RankDeal and TimeDeal use
 * it.
 */
package com.meituan.android.travel.hoteltrip.list.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class NormalTag {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String content;
    public String endColor;
    public String startColor;
    public String textColor;
}

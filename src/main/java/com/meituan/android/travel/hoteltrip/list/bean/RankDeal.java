/*
 * One ranked entry with an id, title, subtitle, header image, a schema string and a list of
 * NormalTag labels; RankGroup holds a list of them.
 */
package com.meituan.android.travel.hoteltrip.list.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class RankDeal {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String headImg;
    public String id;
    public String schema;
    public String subTitle;
    public List<NormalTag> tags;
    public String title;
}

/*
 * Serializable tag attached to a deal, with display text, an image URL and color strings;
 * JJDealNewCellData holds one as imgTag and a list as tags.
 */
package com.meituan.android.travel.hoteltrip.list.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class DealTag implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String backGroundColor;
    public String bgColor;
    public String borderColor;
    public String content;
    public int id;
    public String priPicUrl;
    public String textColor;
    public String title;
}

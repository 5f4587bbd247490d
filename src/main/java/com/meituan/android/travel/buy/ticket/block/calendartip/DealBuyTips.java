/*
 * Plain data holder for buy tips: a background color, an image URL and a list of tags, each with a
 * color and a description; @Keep stops code shrinking from removing or renaming these fields.
 */
package com.meituan.android.travel.buy.ticket.block.calendartip;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class DealBuyTips {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String backgroundColor;
    public List<DealTagItem> dealTagItemList;
    public String imgUrl;

    @Keep
    public static class DealTagItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String tagColor;
        public String tagDesc;
    }
}

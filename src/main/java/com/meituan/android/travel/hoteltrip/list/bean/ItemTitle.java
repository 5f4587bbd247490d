/*
 * Title and subtitle pair; HomeTitle nests one in its listModule field.
 */
package com.meituan.android.travel.hoteltrip.list.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class ItemTitle {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String subTitle;
    public String title;
}

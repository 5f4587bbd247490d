/*
 * Serializable data object holding a booth label's text and background color, plus an optional
 * leading icon and optional text color, all as plain strings.
 */
package com.meituan.android.travel.poi.retrofit;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class PoiRecommendBoothVO implements Serializable {
    /**
     * 文本
     */
    public String text;

    /**
     * 背景颜色
     */
    public String backGroundColor;

    /**
     * 前置icon,可为空
     */
    public String preIcon;

    /**
     * 文字color,可为空
     */
    public String textColor;


    public static ChangeQuickRedirect changeQuickRedirect;
}

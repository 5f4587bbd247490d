/*
 * A named custom tab with its own page style; TripListTemplateHelper treats the first tab in a
 * template's list as the tab whose style wins.
 */
package com.meituan.android.travel.trip.template.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class TripListTab implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 自定义标签id
     */
    public String tabId;
    /**
     * 自定义标签名字
     */
    public String tabName;

    /**
     * 页面样式
     */
    public TripListStyle style;
}

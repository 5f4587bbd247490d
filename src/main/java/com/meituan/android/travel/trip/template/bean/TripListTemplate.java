/*
 * One category's list configuration, a page style plus optional tabs; TripListTemplateHelper
 * prefers tab 0's style whenever the tab list is non-empty.
 */
package com.meituan.android.travel.trip.template.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class TripListTemplate implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 页面样式
     */
    public TripListStyle style;

    /**
     * 自定义标签数据
     */
    public List<TripListTab> tabList;
}

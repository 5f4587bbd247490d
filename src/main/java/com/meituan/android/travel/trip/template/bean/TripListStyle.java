/*
 * Holds one list-page style, made up of a page type, a cell layout code and filter names; Gson
 * fills it from the template response, and TripListTemplateHelper reads it.
 */
package com.meituan.android.travel.trip.template.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class TripListStyle implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 页面样式类型，poi 或者 deal 类型页面
     */
    public String pageType;
    /**
     * cell 展示样式
     */
    public int cellType;

    public List<String> filters;

    public List<String> citys;

}

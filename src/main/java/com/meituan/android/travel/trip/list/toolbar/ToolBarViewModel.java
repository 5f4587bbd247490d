package com.meituan.android.travel.trip.list.toolbar;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The labels the trip list tool bar shows for the selected category and area.
 */
public class ToolBarViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String categoryText;
    public String areaText;
}

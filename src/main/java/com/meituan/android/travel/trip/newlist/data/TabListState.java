/*
 * Holds the tab bar setup: which map, star, sort and filter controls show, the default tab's id
 * and name, and tabs.
 */
package com.meituan.android.travel.trip.newlist.data;

import com.meituan.android.travel.trip.template.bean.TripListTab;

import java.util.List;

public class TabListState {

    public boolean showMap;
    public boolean showStar;
    public boolean showSort;
    public boolean showFilter;

    public String defaultTabId;
    public String defaultTabName;

    public List<TripListTab> tabs;
}

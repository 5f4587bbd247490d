/*
 * Holds the parameters of one trip list request: keyword, location, sort, star level, category,
 * time, filter key and source tag. Shared default sort and area values come with it.
 */
package com.meituan.android.travel.trip.newlist.data;

import android.location.Location;

import com.meituan.android.travel.trip.TravelSortAndStarBean;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListArea;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListCategory;

public class TripListQuery {

    public static final TravelSortAndStarBean defaultSort = new TravelSortAndStarBean("smart", "智能排序");
    public static final TripListArea allArea = new TripListArea(-1, "全城");

    public String keyword;
    public Location location;
    public TravelSortAndStarBean sortAndStar;
    public int starLevel;
    public TripListCategory category;
    public long time;
    public String filterKey;
    public String sourceTag;
}

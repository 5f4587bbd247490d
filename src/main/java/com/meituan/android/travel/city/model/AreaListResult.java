/*
 * Gson-annotated response shape for an area list: areasinfo and subareasinfo become CityArea
 * lists, landmarks and hotlandmarks become Landmark lists, and hotareas stays a list of bare Long
 * ids rather than objects.
 */
package com.meituan.android.travel.city.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

import java.util.List;

@NoProguard
public class AreaListResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("areasinfo")
    public List<CityArea> areas;
    @SerializedName("hotareas")
    public List<Long> hotAreas;
    @SerializedName("landmarks")
    public List<Landmark> landmarks;
    @SerializedName("hotlandmarks")
    public List<Landmark> hotLandmarks;
    @SerializedName("subareasinfo")
    public List<CityArea> subareas;
}

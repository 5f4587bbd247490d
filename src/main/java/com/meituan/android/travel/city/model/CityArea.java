/*
 * Area record with integer ids and a subareas list of Integer ids; it carries no @SerializedName,
 * so any JSON mapping goes by the field names exactly as written.
 */
package com.meituan.android.travel.city.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

import java.util.List;

@NoProguard
public class CityArea {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int id;
    public String name;
    public String slug;
    public int city;
    public int area;
    public int distrcit;
    public int type;
    public List<Integer> subareas;
}

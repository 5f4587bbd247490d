/*
 * Serializable description of one scenic item: numeric id, name, icon, redirect targets for its
 * detail and its route, a coordinate, description text, restriction strings and display tags.
 * TagsBean holds one tag's text, icon and three color strings.
 */
package com.meituan.android.travel.scenicmap.data;

import android.support.annotation.Keep;

import com.meituan.android.travel.map.TravelLatLng;

import java.io.Serializable;
import java.util.List;

@Keep
public class ScenicItem implements Serializable {
    public int itemId;
    public String itemName;
    public String itemIcon;
    public RedirectInfo detail;
    public RedirectInfo route;
    public TravelLatLng coordinate;
    public String description;
    public List<String> restrictions;
    public List<TagsBean> tags;

    @Keep
    public static class TagsBean implements Serializable{
        public String text;
        public String color;
        public String bgColor;
        public String borderColor;
        public String icon;
    }
}

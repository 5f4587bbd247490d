/*
 * Configuration for one filter cell: its name, several color strings, the key name and value it
 * selects, and a list of key and value pairs. Every color is kept as a string and used exactly as
 * given.
 */
package com.meituan.android.travel.trip.list.poilist.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.util.List;

@NoProguard
public class PoiFilterConfigCell {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String backGroundColor;
    public String borderColor;
    public String clientBorderColor;
    public String clientTextColor;
    private String icon;
    public String name;
    public String normalBackGroundColor;
    /**
     * selectKeyName and selectKeyVal form a single name and value pair, kept apart from the value
     * list.
     */
    public String selectKeyName;
    public String selectKeyVal;
    public String textColor;
    private List<Value> value;

    /**
     * Non-static inner class, so each Value belongs to an enclosing PoiFilterConfigCell instance;
     * it holds one key with its value.
     */
    public class Value {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String key;
        public String value;
    }

    public PoiFilterConfigCell() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36b0572f7cafb552c1fb0a5910735ee6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36b0572f7cafb552c1fb0a5910735ee6", new Class[0], Void.TYPE);
        }
    }
}

// Stand-in for the hplus "tendon" list framework: the state of one filter (a node of the filter
// tree, by key): its titles, its value, what is selected, whether it is shown and can be used,
// and extras.
package com.meituan.android.hplus.tendon.list.filter;

import android.os.Bundle;

public class FilterItem {

    public String key;
    public String id;
    public String title;
    public String name;
    public String displayName;
    public String selectedName;
    public String type;
    public Object value;
    public Object filterValue;
    public Object data;
    public int count;
    public boolean selected;
    public boolean enabled = true;
    public boolean visible = true;
    public boolean expanded;
    public boolean clickable = true;
    public Bundle extras = new Bundle();

    /** A copy of this state (its extras copied too). */
    public FilterItem snapshot() {
        FilterItem copy = new FilterItem();
        copy.key = key;
        copy.id = id;
        copy.title = title;
        copy.name = name;
        copy.displayName = displayName;
        copy.selectedName = selectedName;
        copy.type = type;
        copy.value = value;
        copy.filterValue = filterValue;
        copy.data = data;
        copy.count = count;
        copy.selected = selected;
        copy.enabled = enabled;
        copy.visible = visible;
        copy.expanded = expanded;
        copy.clickable = clickable;
        copy.extras = extras == null ? null : new Bundle(extras);
        return copy;
    }
}

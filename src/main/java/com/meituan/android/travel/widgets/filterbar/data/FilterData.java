/*
 * Base for one filter bar entry with a title and a tag, whose reset does nothing and whose
 * contains and isSelected return false.
 */
package com.meituan.android.travel.widgets.filterbar.data;

import android.support.annotation.Keep;

@Keep
public class FilterData {

    public String title;
    public String tag;


    public FilterData() {

    }

    public void reset(boolean restore) {

    }

    public boolean contains(FilterItemData filterItemData) {
        return false;
    }

    public boolean isSelected() {
        return false;
    }

}

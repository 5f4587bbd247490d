/*
 * A right-side leaf item of a two-level filter, adding only an icon to the base title, id and
 * description.
 */
package com.meituan.android.travel.widgets.filterbar.data;

import android.support.annotation.Keep;

@Keep
public class DoubleDirectoryFilterRightItemData extends FilterItemData {

    public String icon;

    public DoubleDirectoryFilterRightItemData() {
        super();
    }
}

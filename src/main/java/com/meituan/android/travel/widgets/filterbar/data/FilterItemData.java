/*
 * A selectable filter item with a title, an id and a description.
 */
package com.meituan.android.travel.widgets.filterbar.data;

import android.support.annotation.Keep;
import android.text.TextUtils;

@Keep
public class FilterItemData {

    public String title;
    public String id;
    public String desc; // 如果title为空，则用desc代替

    public FilterItemData() {
    }

    public String getTitle() {
        // TextUtils.isEmpty treats null and "" the same, so either falls back to desc, which may
        // itself be null.
        return !TextUtils.isEmpty(title) ? title : desc;
    }
}

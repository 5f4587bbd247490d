/*
 * One toggleable label; GroupFilterData confirms and restores isSelected by this id.
 */
package com.meituan.android.travel.widgets.filterbar.data;

import android.support.annotation.Keep;

@Keep
public class SelectLabelData {

    public String id; // 标签的唯一标识id
    public String desc;
    public boolean isSelected;

}

/*
 * Holds the values bound into GroupTourTogRoomView; needsRefresh starts true so the first
 * onViewCreated binds them, and min and max default to 1 and 2.
 */
package com.meituan.android.travel.buy.grouptour.block.togroom;

import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderModelBean;

public class GroupTourTogRoomModel extends com.meituan.android.ripperweaver.model.ValueHolder {
    public boolean checked;
    public int count;
    public GroupTourOrderModelBean.HintBean hint;
    public String hintText;
    public boolean needsRefresh = true;
    public boolean showCount;
    public boolean showLimit;
    public boolean showPrice;
    public String subtitle;
    public String title;
    public int min = 1;
    public int max = 2;
}

/*
 * Holds the single GroupBuyInfo that the presenter sets and the view reads.
 */
package com.meituan.android.travel.grouptour.reuseblock.groupbuyview;

import com.meituan.android.ripperweaver.model.ValueHolder;

public class GroupBuyModel extends ValueHolder<GroupBuyInfo> {
    public GroupBuyModel() {
    }
}

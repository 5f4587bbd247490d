/*
 * Callback that fills a group's content view from that group's data.
 */
package com.meituan.android.travel.widgets.filterbar;

import android.view.View;

public interface GroupViewBinder<GroupData, ItemData> {

    void bindGroup(View contentView, GroupData groupData);

}

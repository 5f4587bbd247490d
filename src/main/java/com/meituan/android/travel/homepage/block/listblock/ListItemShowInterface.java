/*
 * Contract that ListBlockView.isCacheable requires of each child model; one true result shows the
 * block.
 */
package com.meituan.android.travel.homepage.block.listblock;

public interface ListItemShowInterface {
    boolean isShowInList();
}

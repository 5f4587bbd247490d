/*
 * Holds the navigation data for the block, plus a flag telling onViewReady whether it must redraw
 * the bar.
 */
package com.meituan.android.travel.homepage.block.navigation;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.homepage.bean.NavigationDataBean;

public class NavigationModel extends ValueHolder<NavigationDataBean> {
    public boolean needsRefresh = false;

}

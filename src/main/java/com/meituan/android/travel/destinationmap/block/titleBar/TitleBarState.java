/*
 * Title-bar data filled from search results; the widget reads iconUrl and title through the
 * TitleBarData getters, while uri has no getter here.
 */
package com.meituan.android.travel.destinationmap.block.titleBar;

import com.meituan.android.travel.widgets.TravelNormalTitleBar2;

public final class TitleBarState implements TravelNormalTitleBar2.TitleBarData {

    public String iconUrl;

    public CharSequence title;

    public String uri;

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public CharSequence getTitleText() {
        return title;
    }
}

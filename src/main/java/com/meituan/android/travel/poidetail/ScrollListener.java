package com.meituan.android.travel.poidetail;

import android.support.v4.widget.NestedScrollView;

/**
 * Told of each scroll of the POI detail page's NestedScrollView (TravelPoiDetailKingBaseFragment
 * keeps a list of them and passes the new and the old scrollY).
 */
public interface ScrollListener {
    void onScrolled(NestedScrollView nestedScrollView, int scrollY, int oldScrollY);
}

package com.meituan.android.travel.poidetail;

import android.view.Menu;
import android.view.MenuInflater;

/**
 * The options menu of a detail page: built with the page's menu, and told how far the page has
 * scrolled (the title bar's alpha, 0 to 255) so the menu icons can follow it.
 */
public interface PoiMenuCallback {
    void onMenuCreated(Menu menu, MenuInflater menuInflater);

    void onPageSelected(int alpha);
}

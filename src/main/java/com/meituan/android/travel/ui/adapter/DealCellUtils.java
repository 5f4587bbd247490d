package com.meituan.android.travel.ui.adapter;

import com.meituan.android.travel.trip.list.toolbar.ToolBarPresenter;

/**
 * Rules of the deal cells of a deal list.
 */
public final class DealCellUtils {

    private DealCellUtils() {
    }

    /**
     * Whether a deal list of this category goes by distance: the nearby (around-travel) category
     * and its sub-categories do.
     */
    public static boolean isDistanceSortCate(long parentCateId, long cateId) {
        return ToolBarPresenter.isNearbyCate(parentCateId) || ToolBarPresenter.isNearbyCate(cateId);
    }
}

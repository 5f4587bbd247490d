package com.meituan.android.travel.poidetail.block.shelf.action;

import com.meituan.android.ripperweaver.action.Action;

import java.util.Map;

/**
 * Asks the page to request its shelf again, with the filter the shelf selected.
 */
public class ShelfRefreshAction extends Action<ShelfRefreshAction.ShelfData> {
    public ShelfData shelfData;

    public ShelfRefreshAction(ShelfData shelfData) {
        this.shelfData = shelfData;
    }

    public static class ShelfData {
        /**
         * The selected filter, sent as the shelf request's selectedInfo.
         */
        public Map selection;
    }
}

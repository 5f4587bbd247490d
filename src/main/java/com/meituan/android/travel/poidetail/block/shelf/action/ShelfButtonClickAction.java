package com.meituan.android.travel.poidetail.block.shelf.action;

import com.meituan.android.ripperweaver.action.Action;

/**
 * A tap on a shelf item's button (book, buy): the uri it opens and what the statistics report.
 */
public class ShelfButtonClickAction extends Action<ShelfButtonClickAction.ButtonData> {
    public ButtonData data;

    public ShelfButtonClickAction(ButtonData data) {
        this.data = data;
    }

    public static class ButtonData {
        public String uri;
        /**
         * 0 opens the uri with statistics and uri tracking; any other value opens it plainly.
         */
        public int jumpType;
        /**
         * 1 for a recommended deal, anything else for a deal of the shelf.
         */
        public int sourceType;
        public String itemId;
        public String label;
        public int position;
    }
}

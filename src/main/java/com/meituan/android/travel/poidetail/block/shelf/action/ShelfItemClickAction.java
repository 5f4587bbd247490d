package com.meituan.android.travel.poidetail.block.shelf.action;

import com.meituan.android.ripperweaver.action.Action;

/**
 * A tap on one deal cell of the shelf; the page sends its click statistics by deal type.
 */
public class ShelfItemClickAction extends Action<ShelfItemClickAction.Item> {
    public Item item;

    public ShelfItemClickAction(Item item) {
        this.item = item;
    }

    public static class Item {
        public int dealId;
        public int position;
        public String title;
        public String trackInfo;
        public String groupName;
        /**
         * TC, MP, GTY (or ZTC, XLY, ZZY), HOTEL or CX, as FullPoiDetail tells them apart.
         */
        public String dealType;
    }
}

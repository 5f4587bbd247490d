/*
 * Wraps an Item (a title, a count and a start/end index pair) in an Action so the fields travel
 * together as one value. The constructor stores the given Item, which may be null because nothing
 * checks it, unless PatchProxy redirects the call.
 */
package com.meituan.android.travel.poidetail.block.bee.action;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ItemAction extends Action<ItemAction.Item> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Item item;

    public static class Item {
        public int count;
        public int endIndex;
        public int startIndex;
        public String title;

        /**
         * Arguments go in the order title, count, start index, end index. For example, new
         * Item("A", 3, 0, 2) gives count 3, startIndex 0 and endIndex 2. Values are stored as
         * given, with no range checks.
         */
        public Item(String str, int i, int i2, int i3) {
            this.title = str;
            this.count = i;
            this.startIndex = i2;
            this.endIndex = i3;
        }
    }

    public ItemAction(Item item2) {
        if (PatchProxy.isSupport(new Object[]{item2}, this, changeQuickRedirect, false, "08631217035621d911f55df0e0a7a880", 6917529027641081856L, new Class[]{Item.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item2}, this, changeQuickRedirect, false, "08631217035621d911f55df0e0a7a880", new Class[]{Item.class}, Void.TYPE);
        } else {
            this.item = item2;
        }
    }
}

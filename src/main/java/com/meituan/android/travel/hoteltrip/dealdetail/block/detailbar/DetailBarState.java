/*
 * Mutable state for the detail bar, shared through DetailBarModel. It holds the raw tab items, the
 * labels derived from them, the selected position and a hidden flag. TabItem orders tabs by their
 * integer order, which both the sort and the replacement rule depend on.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.detailbar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 锚点导航栏的状态
 * */
public class DetailBarState {
    /**
     * Unsorted as added by addTab. onViewReady sorts this list in place.
     */
    public List<TabItem> items = new ArrayList<>();
    /**
     * Titles in sorted order, rebuilt only while needsRefresh is set. It is null when there are no
     * items.
     */
    public String[] labels;
    /**
     * A position in labels, set from a tapped tab or a DetailBarEvent value.
     */
    public int selectedIndex = 0;
    public boolean hidden = false;

    public static class TabItem implements Comparable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public int order;

        public TabItem(String title, int order) {
            if (PatchProxy.isSupport(new Object[]{title, new Integer(order)}, this, changeQuickRedirect, false, "71e5d7af102f2f6cfca8fc55e861a5ea", 6917529027641081856L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{title, new Integer(order)}, this, changeQuickRedirect, false, "71e5d7af102f2f6cfca8fc55e861a5ea", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            this.title = title;
            this.order = order;
        }

        /**
         * Returns 1, 0 or -1 by order alone, so order 3 against 1 gives 1. A null argument counts
         * as equal and gives 0.
         */
        public final int compareByOrder(TabItem another) {
            if (PatchProxy.isSupport(new Object[]{another}, this, changeQuickRedirect, false, "9e7e3947d43dd9a6935adb5876901047", 4611686018427387904L, new Class[]{TabItem.class}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{another}, this, changeQuickRedirect, false, "9e7e3947d43dd9a6935adb5876901047", new Class[]{TabItem.class}, Integer.TYPE)).intValue();
            }
            if (another == null) {
                return 0;
            }
            return this.order > another.order ? 1 : this.order == another.order ? 0 : -1;
        }

        @Override
        public int compareTo(Object another) {
            // A non-TabItem argument throws ClassCastException.
            return compareByOrder((TabItem) another);
        }
    }
}

/*
 * Holds a header's title, a total count and a list of items, each with a name, its own count and a
 * tip. The constructor starts the item list empty; if a patch handles the constructor, it returns
 * early and items stays null.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.header.viewmodel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class HeaderInfo2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<HeaderItem> items;
    public int count;
    public String title;
    public HeaderInfo2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "13bad86479ca92bf3eaaf9aa0bf1f8bd", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "13bad86479ca92bf3eaaf9aa0bf1f8bd", new Class[0], void.class);
            return;
        }
        items = new ArrayList<>();
    }

    /**
     * HeaderItem is an inner, non-static class, so each instance must be created through an
     * enclosing HeaderInfo2 object.
     */
    public final class HeaderItem {
        public String name;
        public int count;
        public String tip;

        public HeaderItem(String name, int count, String tip) {
            this.name = name;
            this.count = count;
            this.tip = tip;
        }
    }
}

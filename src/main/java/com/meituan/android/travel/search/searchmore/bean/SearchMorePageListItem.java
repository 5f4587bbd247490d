/*
 * Wraps one entry of the search-more list as an AnchorItem, pairing a type tag with its payload;
 * SearchMoreBean.append builds these with type "poi" and a ScenicSearchPoiCell as data. Every item
 * reports view type 0 and is never an anchor for any name.
 */
package com.meituan.android.travel.search.searchmore.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.anchorlistview.data.AnchorItem;

public class SearchMorePageListItem implements AnchorItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Object data;
    public String type;

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public boolean isAnchor(String str) {
        return false;
    }

    /**
     * Stores both arguments as given, with no null check.
     */
    public SearchMorePageListItem(String str, Object obj) {
        Object[] objArr = {str, obj};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9c05766a9f558b170bbaccdc90bea30d", 6917529027641081856L, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9c05766a9f558b170bbaccdc90bea30d", new Class[]{String.class, Object.class}, Void.TYPE);
            return;
        }
        this.type = str;
        this.data = obj;
    }
}

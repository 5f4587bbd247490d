/*
 * Row that carries no cell data, reports view type 5 and is never an anchor.
 */
package com.meituan.android.travel.destinationcitylist.item;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.anchorlistview.data.AnchorItem;

public class EmptyItem implements AnchorItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * getViewType does not read this field; it returns 5 whatever value the field holds.
     */
    public int viewType;

    public EmptyItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "061161388ebc1b576eab0164385e470a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "061161388ebc1b576eab0164385e470a", new Class[0], Void.TYPE);
        }
    }

    @Override
    public int getViewType() {
        return 5;
    }

    @Override
    public boolean isAnchor(String identity) {
        return false;
    }
}

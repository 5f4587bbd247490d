/*
 * List item that is never an anchor: isAnchor returns false for every tab id, every instance
 * reports view type 3, and the class holds no state of its own.
 */
package com.meituan.android.travel.widgets.anchorlist;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.anchorlistview.data.AnchorItem;

public final class NonAnchorItem implements AnchorItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NonAnchorItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "95f67d530bfd5bb9bfbda96695ea248b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "95f67d530bfd5bb9bfbda96695ea248b", new Class[0], Void.TYPE);
        }
    }

    @Override // com.meituan.widget.anchorlistview.data.AnchorItem
    public final boolean isAnchor(String tabId) {
        return false;
    }

    @Override // com.meituan.widget.anchorlistview.data.AnchorItem
    public final int getViewType() {
        // The value is fixed, so all instances share one view type regardless of content.
        return 3;
    }
}

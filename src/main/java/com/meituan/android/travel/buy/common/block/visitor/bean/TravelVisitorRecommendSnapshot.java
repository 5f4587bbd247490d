/*
 * Describes one cell of the recommended-visitor grid: either a contact (STYLE_VISITOR, 0) or the
 * "more" entry (STYLE_MORE, 1). The adapter reads style for the view type and item id,
 * contactsInfo for the label, and highLight for the selected background and icon.
 */
package com.meituan.android.travel.buy.common.block.visitor.bean;

import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelVisitorRecommendSnapshot {
    public static final int STYLE_MORE = 1;
    public static final int STYLE_VISITOR = 0;
    public static ChangeQuickRedirect changeQuickRedirect;
    public TravelContacts contactsInfo;
    public boolean highLight;
    public int style;

    /**
     * Builds a contact cell; it starts unhighlighted until a caller sets highLight.
     */
    public TravelVisitorRecommendSnapshot(TravelContacts travelContacts) {
        if (PatchProxy.isSupport(new Object[]{travelContacts}, this, changeQuickRedirect, false, "6765335494c30b4e6622d405b74bbb18", 6917529027641081856L, new Class[]{TravelContacts.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelContacts}, this, changeQuickRedirect, false, "6765335494c30b4e6622d405b74bbb18", new Class[]{TravelContacts.class}, Void.TYPE);
            return;
        }
        this.style = 0;
        this.contactsInfo = travelContacts;
        this.highLight = false;
    }

    /**
     * Builds the "more" cell, which has no contact, so contactsInfo stays null and the adapter
     * gives it item id -2.
     */
    public TravelVisitorRecommendSnapshot() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b423f8e43b732e5db79b1472b20760c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b423f8e43b732e5db79b1472b20760c", new Class[0], Void.TYPE);
            return;
        }
        this.style = 1;
        this.contactsInfo = null;
        this.highLight = false;
    }
}

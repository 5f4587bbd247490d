/*
 * Delivers a view-range descriptor as a BaseAction: ViewItem groups a title, a target ViewGroup
 * and start and end indices, and the action holds one such item in its public holder field. Unlike
 * the other action classes here, this one is not final.
 */
package com.meituan.android.travel.grouptour.dealdetail.action;

import android.view.ViewGroup;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ViewItemAction extends BaseAction<ViewItemAction.ViewItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ViewItem holder;

    public static class ViewItem {
        public ViewGroup container;
        public int endIndex;
        public String title;
        public int startIndex;

        /**
         * Assigns all four fields as given, with no null check on container or title and no check
         * that startIndex does not exceed endIndex.
         */
        public ViewItem(String title, ViewGroup container, int startIndex, int endIndex) {
            this.title = title;
            this.container = container;
            this.startIndex = startIndex;
            this.endIndex = endIndex;
        }
    }

    public ViewItemAction(ViewItem viewItem) {
        if (PatchProxy.isSupport(new Object[]{viewItem}, this, changeQuickRedirect, false, "5fc7eaddf108f001e43181613ec53b6b", 6917529027641081856L, new Class[]{ViewItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewItem}, this, changeQuickRedirect, false, "5fc7eaddf108f001e43181613ec53b6b", new Class[]{ViewItem.class}, Void.TYPE);
        } else {
            // Runs only without a patch; otherwise holder stays null.
            this.holder = viewItem;
        }
    }
}

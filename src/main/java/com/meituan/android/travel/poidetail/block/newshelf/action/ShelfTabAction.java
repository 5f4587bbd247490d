/*
 * Action that carries one shelf tab, with its name, link, selected flag and subtitle, in a
 * ShelfTabInfo stored in info.
 */
package com.meituan.android.travel.poidetail.block.newshelf.action;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShelfTabAction extends Action<ShelfTabAction.ShelfTabInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ShelfTabInfo info;

    public static class ShelfTabInfo {
        public String name;
        public boolean selected;
        public String subtitle;
        public String url;

        /**
         * The parameter order is (name, url, selected, subtitle). Unlike the action's constructor,
         * this one has no PatchProxy check, so all four fields are always set.
         */
        public ShelfTabInfo(String name, String url, boolean selected, String subtitle) {
            this.name = name;
            this.url = url;
            this.selected = selected;
            this.subtitle = subtitle;
        }
    }

    public ShelfTabAction(ShelfTabInfo value) {
        // When a PatchProxy redirect handles the call, info stays null.
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "bddb45886bc382fc9dc8519d49134eb6", 6917529027641081856L, new Class[]{ShelfTabInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "bddb45886bc382fc9dc8519d49134eb6", new Class[]{ShelfTabInfo.class}, Void.TYPE);
            return;
        }
        this.info = value;
    }
}

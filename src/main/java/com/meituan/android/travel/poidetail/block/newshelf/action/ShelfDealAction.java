/*
 * Action that carries one shelf deal: its id, title, subtitle, link and position, built as a
 * ShelfDealInfo and stored in data. Both constructors run a PatchProxy check first. When a
 * redirect handles the call, the assignments after it are skipped and the fields keep their
 * defaults.
 */
package com.meituan.android.travel.poidetail.block.newshelf.action;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShelfDealAction extends Action<ShelfDealAction.ShelfDealInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to the constructor argument as it is, so it is null when null is passed.
     */
    public ShelfDealInfo data;

    public static class ShelfDealInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String id;
        /**
         * Stored as the caller gives it; no range check is made.
         */
        public int position;
        public String subtitle;
        public String title;
        public String url;

        /**
         * The parameter order (id, title, subtitle, url, position) differs from the order the
         * fields are declared in. Each argument is assigned to the field of the same name.
         */
        public ShelfDealInfo(String id, String title, String subtitle, String url, int position) {
            if (PatchProxy.isSupport(new Object[]{id, title, subtitle, url, new Integer(position)}, this, changeQuickRedirect, false, "ec82473db22f30a20b78d653f298d132", 6917529027641081856L, new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{id, title, subtitle, url, new Integer(position)}, this, changeQuickRedirect, false, "ec82473db22f30a20b78d653f298d132", new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            this.id = id;
            this.title = title;
            this.subtitle = subtitle;
            this.url = url;
            this.position = position;
        }
    }

    public ShelfDealAction(ShelfDealInfo value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "8f2a87a635ed6fb7ba5391f9366311ee", 6917529027641081856L, new Class[]{ShelfDealInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "8f2a87a635ed6fb7ba5391f9366311ee", new Class[]{ShelfDealInfo.class}, Void.TYPE);
            return;
        }
        this.data = value;
    }
}

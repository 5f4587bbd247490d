/*
 * Wrapper holding one nested DataBean with a home category size plus the id and name of a
 * list-page category. Both classes carry @NoProguard, and both constructors only defer to
 * PatchProxy when it reports a redirect.
 */
package com.meituan.android.travel.city.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

@NoProguard
public class CityCategory {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DataBean data;

    public CityCategory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "363be35b7e76bf3af407601d99db6710", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "363be35b7e76bf3af407601d99db6710", new Class[0], Void.TYPE);
        }
    }

    /**
     * Static nested, so it can be built without an enclosing CityCategory instance.
     */
    @NoProguard
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int homeCateSize;
        private int toListPageCateId;
        private String toListPageCateName;

        /**
         * Does nothing beyond the PatchProxy redirect check.
         */
        public DataBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "877ea330ed25027012c36001aff271de", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "877ea330ed25027012c36001aff271de", new Class[0], Void.TYPE);
            }
        }
    }
}

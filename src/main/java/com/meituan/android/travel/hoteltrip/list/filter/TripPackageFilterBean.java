/*
 * Holds the filter menus of a trip-package list as plain serializable fields: a hotel-star menu, a
 * list of sift menus, a sort menu, and sift tags that each pair an int id with a name. Neither
 * class has any logic of its own; each constructor only gives PatchProxy the chance to run a
 * patched body.
 */
package com.meituan.android.travel.hoteltrip.list.filter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.datarequest.dealfilter.Filter;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class TripPackageFilterBean implements Serializable {
    /**
     * Static hook that each PatchProxy.isSupport call in this class checks; nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NoProguard
    public static class SiftTagsBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int id;
        public String name;

        public SiftTagsBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "914c9cb9c0bdd1c6d71448fc6fd63e42", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "914c9cb9c0bdd1c6d71448fc6fd63e42", new Class[0], Void.TYPE);
            }
        }
    }

    /**
     * hotelStarMenu and siftMenu are package-private, so only code in this package can read them
     * directly, unlike siftTags and sortMenu.
     */
    Filter hotelStarMenu;
    List<Filter> siftMenu;
    public List<SiftTagsBean> siftTags;
    public Filter sortMenu;

    public TripPackageFilterBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "40c6e8308d82843d59dd4763460d73f8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "40c6e8308d82843d59dd4763460d73f8", new Class[0], Void.TYPE);
        }
    }
}

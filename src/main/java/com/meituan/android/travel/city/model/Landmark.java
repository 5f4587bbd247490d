/*
 * Landmark record with name, slug, id, status and type. It is the element type of the hot landmark
 * list in AreaResult and of both landmark lists in AreaListResult; the constructor only checks
 * PatchProxy for a redirect.
 */
package com.meituan.android.travel.city.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

@NoProguard
public class Landmark {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String name;
    private String slug;
    private long id;
    private int status;
    private int type;

    public Landmark() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "323da5d025d0b5b5700b5c8a22db97fd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "323da5d025d0b5b5700b5c8a22db97fd", new Class[0], Void.TYPE);
        }
    }
}

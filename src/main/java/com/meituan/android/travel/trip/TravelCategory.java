/*
 * Holds one travel category with its id, name, icon URL and a string-to-string queryFilter map.
 * childCategory nests further instances of the same type, so the data can form a tree; the fields
 * are public and are set from outside.
 */
package com.meituan.android.travel.trip;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.util.HashMap;
import java.util.List;

@NoProguard
public class TravelCategory {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<TravelCategory> childCategory;
    public long travelCateId;
    public String travelCateName;
    public long travelParentId;
    public String iconUrl;
    public HashMap<String,String> queryFilter;

    public TravelCategory() {
        // When a patch is registered for this constructor, PatchProxy runs it; otherwise the
        // constructor has no body.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71d98619d5a2428cc25597937dcb2321", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71d98619d5a2428cc25597937dcb2321", new Class[0], Void.TYPE);
        }
    }
}

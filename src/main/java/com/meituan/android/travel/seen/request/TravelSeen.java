/*
 * Holds one named group of viewed points of interest. TravelSeenGetRequest.convert builds one of
 * these from each element of the reply's data array.
 */
package com.meituan.android.travel.seen.request;

import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class TravelSeen implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    /**
     * Each TravelPoi here already carries its stid and favorite flag.
     */
    public List<TravelPoi> list;

    public TravelSeen() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "72ae135fe00104902d1dd636ec7bea1a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "72ae135fe00104902d1dd636ec7bea1a", new Class[0], Void.TYPE);
        }
    }
}

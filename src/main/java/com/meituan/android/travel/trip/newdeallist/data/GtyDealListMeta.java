/*
 * Plain holder for one deal-list entry's metadata: dealId, position, count and label are public
 * fields with no accessors, so code reads and writes them directly, and they start at 0 or null.
 */
package com.meituan.android.travel.trip.newdeallist.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GtyDealListMeta {

    public static ChangeQuickRedirect changeQuickRedirect;
    public long dealId;
    public int position;
    public int count;
    public String label;

    public GtyDealListMeta() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e28c5cccf6c6600e5705891e1a936923", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e28c5cccf6c6600e5705891e1a936923", new Class[0], Void.TYPE);
        }
    }
}

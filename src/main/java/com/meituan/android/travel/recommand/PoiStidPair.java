/*
 * Pairs a POI id with an stid string in package-private fields. The constructor sets both fields
 * unless a PatchProxy patch takes the call, in which case they stay at 0 and null.
 */
package com.meituan.android.travel.recommand;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PoiStidPair {
    public static ChangeQuickRedirect changeQuickRedirect;
    long poiId;
    String stid;

    public PoiStidPair(long poiId, String stid) {
        if (PatchProxy.isSupport(new Object[]{new Long(poiId), stid}, this, changeQuickRedirect, false, "32fee59c43f89d26e5bdb5bbcd75b914", 6917529027641081856L, new Class[]{Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(poiId), stid}, this, changeQuickRedirect, false, "32fee59c43f89d26e5bdb5bbcd75b914", new Class[]{Long.TYPE, String.class}, Void.TYPE);
            return;
        }
        this.poiId = poiId;
        this.stid = stid;
    }
}

/*
 * One locally recorded view: which point of interest and when. TravelSeenDao writes and reads
 * these as rows of travel_seen. The add and get requests serialise lists of them into the data
 * array of their POST bodies.
 */
package com.meituan.android.travel.seen.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class TravelSeenLocalData implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored in the poiId column, which is UNIQUE, so the database holds at most one record per
     * point.
     */
    public long poiid;
    /**
     * Compared with sinceTime using a strict greater-than, and used for the newest-first order of
     * the paged local query.
     */
    public long time;

    public TravelSeenLocalData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98a0b991ce701b95a554ed39f0f1cd4c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98a0b991ce701b95a554ed39f0f1cd4c", new Class[0], Void.TYPE);
        }
    }

    /**
     * Sets both fields directly. When reading rows, the DAO instead uses the no-argument
     * constructor followed by the setters.
     */
    public TravelSeenLocalData(long time, long poiid) {
        if (PatchProxy.isSupport(new Object[]{new Long(time), new Long(poiid)}, this, changeQuickRedirect, false, "abfd1e117768d47b57639aa82e66c771", 6917529027641081856L, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(time), new Long(poiid)}, this, changeQuickRedirect, false, "abfd1e117768d47b57639aa82e66c771", new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        this.time = time;
        this.poiid = poiid;
    }

    public final void setTime(long time) {
        if (PatchProxy.isSupport(new Object[]{new Long(time)}, this, changeQuickRedirect, false, "2a8a8312f87d5420129617a984917e48", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(time)}, this, changeQuickRedirect, false, "2a8a8312f87d5420129617a984917e48", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.time = time;
        }
    }

    public final void setPoiid(long poiid) {
        if (PatchProxy.isSupport(new Object[]{new Long(poiid)}, this, changeQuickRedirect, false, "436bb4602c49fcfe2126f11acc7d6196", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(poiid)}, this, changeQuickRedirect, false, "436bb4602c49fcfe2126f11acc7d6196", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.poiid = poiid;
        }
    }
}

/*
 * Pairs a numeric area id with its display name. Gson reads the JSON keys id and name into areaId
 * and areaName through @SerializedName, and the two-argument constructor fills both fields
 * directly unless PatchProxy redirects it.
 */
package com.meituan.android.travel.trip.list.toolbar.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class TripListArea extends Object implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The JSON key stays id even if this field is renamed, because Gson takes the key from the
     * annotation.
     */
    @SerializedName("id")
    public int areaId;
    @SerializedName("name")
    public String areaName;

    public TripListArea(int i, String str) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), str}, this, changeQuickRedirect, false, "e71485ee34ce1d8ea60ad3cdd1d564a2", 6917529027641081856L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), str}, this, changeQuickRedirect, false, "e71485ee34ce1d8ea60ad3cdd1d564a2", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        this.areaId = i;
        this.areaName = str;
    }
}

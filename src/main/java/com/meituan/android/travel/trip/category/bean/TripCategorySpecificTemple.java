/*
 * Holds three strings, deal, poi and tabId, as public Serializable data with no logic beyond the
 * constructor's patch check.
 */
package com.meituan.android.travel.trip.category.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class TripCategorySpecificTemple implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Nothing here limits these strings, and each one is null until something assigns it.
     */
    public String deal;
    public String poi;
    public String tabId;

    public TripCategorySpecificTemple() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "668093dce925b7313eb4cbfb0101b2b5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "668093dce925b7313eb4cbfb0101b2b5", new Class[0], Void.TYPE);
        }
    }
}

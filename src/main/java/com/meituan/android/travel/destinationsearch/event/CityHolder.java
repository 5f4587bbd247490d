/*
 * Wraps one city id string in an object; the constructor sets the id.
 */
package com.meituan.android.travel.destinationsearch.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CityHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String cityId;

    public CityHolder(String str) {
        // If PatchProxy reports a patch for this constructor, the patched code runs and cityId is
        // not assigned by this body.
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "c05d6bd8263781b3a5b8b2a972746848", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "c05d6bd8263781b3a5b8b2a972746848", new Class[]{String.class}, Void.TYPE);
        } else {
            this.cityId = str;
        }
    }
}

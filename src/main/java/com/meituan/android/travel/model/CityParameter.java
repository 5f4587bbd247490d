/*
 * Carries the parameter name used for a city in cityKey, which the constructor sets to "city". The
 * field is public and can be changed after construction.
 */
package com.meituan.android.travel.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CityParameter {


    /**
     * patch flag for robust
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String cityKey;

    public CityParameter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3600e0751e92c2eff2f912d760867c60", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3600e0751e92c2eff2f912d760867c60", new Class[0], void.class);
        } else {
            this.cityKey = "city";
        }
    }
}

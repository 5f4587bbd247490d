/*
 * One search suggestion, the element type of the list returned by
 * CitySelectService.getCitySuggest, holding a city id and name, a district id and name, and a
 * display name.
 */
package com.meituan.android.travel.city.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

/**
 * Implements Serializable, so a whole instance can be placed in a Bundle or Intent extra.
 */
@NoProguard
public class CitySuggest implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long cityId;
    public String cityName;
    private long districtId;
    private String districtName;
    public String name;

    public CitySuggest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18ef5c8a723ed452ef289e133593d760", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18ef5c8a723ed452ef289e133593d760", new Class[0], Void.TYPE);
        }
    }
}

/*
 * Holds one deal's display settings: an integer cell type, a PoiTemplate.CityControl with the
 * from-city and to-city flags, and a map from tab key to a Boolean flag. createDefaultDeal builds
 * an instance in which only cellType is set.
 */
package com.meituan.android.travel.trip.template.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.Map;

@NoProguard
public class DealTemplate implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays 0 after the plain constructor. createDefaultDeal sets it to 1.
     */
    public int cellType;
    public PoiTemplate.CityControl cityControl;
    public Map<String, Boolean> hideTab;

    public DealTemplate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e904d4caa46ffcdce40e2e89141ac384", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e904d4caa46ffcdce40e2e89141ac384", new Class[0], Void.TYPE);
        }
    }

    public static DealTemplate createDefaultDeal() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d7c1931ea9f72bbcfe51cc524f4edf42", 4611686018427387904L, new Class[0], DealTemplate.class)) {
            return (DealTemplate) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d7c1931ea9f72bbcfe51cc524f4edf42", new Class[0], DealTemplate.class);
        }
        // Only cellType is assigned, so cityControl and hideTab stay null on a default deal and
        // readers must null-check them.
        DealTemplate d = new DealTemplate();
        d.cellType = 1;
        return d;
    }
}

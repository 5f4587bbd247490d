/*
 * Holds one POI's display settings, mirroring DealTemplate: CityControl flags, a private cell type
 * and a map from tab key to a Boolean flag. createDefaultPoi returns an instance in which only
 * cellType is set.
 */
package com.meituan.android.travel.trip.template.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.Map;

@NoProguard
public class PoiTemplate implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CityControl cityControl;
    /**
     * This field is private, unlike the public one in DealTemplate, so code outside this class
     * cannot read or assign it directly. createDefaultPoi sets it to 1.
     */
    private int cellType;
    public Map<String, Boolean> hideTab;

    @NoProguard
    public class CityControl implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean needFromCity;
        public boolean needToCity;
    }

    public PoiTemplate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c71ddd33e65d82b8c9ee0e7f9b9491b7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c71ddd33e65d82b8c9ee0e7f9b9491b7", new Class[0], Void.TYPE);
        }
    }

    public static PoiTemplate createDefaultPoi() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1bff0c8eeb8b821c30aa30f3c02cdf13", 4611686018427387904L, new Class[0], PoiTemplate.class)) {
            return (PoiTemplate) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1bff0c8eeb8b821c30aa30f3c02cdf13", new Class[0], PoiTemplate.class);
        }
        // cityControl and hideTab stay null here.
        PoiTemplate p = new PoiTemplate();
        p.cellType = 1;
        return p;
    }
}

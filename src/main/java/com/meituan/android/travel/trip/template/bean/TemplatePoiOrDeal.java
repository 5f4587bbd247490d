/*
 * Groups the two template kinds by string key: deal maps to DealTemplate and poi maps to
 * PoiTemplate. Both maps start null, and looking up an absent key returns null, so every lookup
 * needs null handling.
 */
package com.meituan.android.travel.trip.template.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.Map;

@NoProguard
public class TemplatePoiOrDeal implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Map<String, DealTemplate> deal;
    public Map<String, PoiTemplate> poi;

    public TemplatePoiOrDeal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2b9656ba9748a15c1c198167a836649", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2b9656ba9748a15c1c198167a836649", new Class[0], Void.TYPE);
        }
    }
}

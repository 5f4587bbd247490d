/*
 * Holds a POI filter setup in public fields: up and down icon strings and a list of
 * PoiFilterConfigCell tag entries, with no logic of its own.
 */
package com.meituan.android.travel.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.util.List;

@NoProguard
public class PoiFilterConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String upIcon;
    public String downIcon;
    public List<PoiFilterConfigCell> poiSelectTagList;

    public PoiFilterConfig() {
        // Without a Robust patch in changeQuickRedirect this check fails and the constructor
        // leaves every field null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e62281abc86a821fde9d5a631a382876", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e62281abc86a821fde9d5a631a382876", new Class[0], Void.TYPE);
        }
    }
}

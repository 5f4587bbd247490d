/*
 * Holds a deal filter setup in public fields: up and down icon strings and a list of
 * DealFilterConfigCell tag entries, with no logic of its own.
 */
package com.meituan.android.travel.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.util.List;

@NoProguard
public class DealFilterConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String upIcon;
    public String downIcon;
    public List<DealFilterConfigCell> dealSelectTagList;

    public DealFilterConfig() {
        // isSupport consults the static changeQuickRedirect, which the Robust hot-fix library
        // fills when a patch is loaded; only then does accessDispatch run a patched body,
        // otherwise the constructor does nothing.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3039cd90f54573b293b01a040c255437", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3039cd90f54573b293b01a040c255437", new Class[0], Void.TYPE);
        }
    }
}

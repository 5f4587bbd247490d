/*
 * Holds recommended deals in public fields: a title, the Deal list, a default stid and a map from
 * deal id to stid. strategy is private and has no accessor in this class.
 */
package com.meituan.android.travel.deal;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.dao.Deal;
import com.sankuai.model.NoProguard;

import java.util.List;
import java.util.Map;

@NoProguard
public class CollaborativeRecommend {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String defaultStid;
    public List<Deal> deals;
    private String strategy;
    public Map<Long, String> stidMap;
    public String title;

    public CollaborativeRecommend() {
        // When no redirect is dispatched the constructor does nothing, so every field starts as
        // null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d6693f99f230ff30ac2b12564e182703", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d6693f99f230ff30ac2b12564e182703", new Class[0], Void.TYPE);
        }
    }
}

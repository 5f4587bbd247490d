/*
 * Plain request extra holding a default stid, an extra stid, a count, and a map from Long keys to
 * stid strings, reached only through getters and setters. None of the accessors validate or copy.
 * getStidMap returns the same map passed to setStidMap, so changes made by either side are visible
 * to both.
 */
package com.meituan.android.travel.data;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

@Keep
public class StidRequestExtra {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int count;
    private String defaultStid;
    private String extraStid;
    /**
     * Null until setStidMap is called, because the constructor creates no map.
     */
    private Map<Long, String> stidMap;

    public StidRequestExtra() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a4567d332520976e0674082a2692d1a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a4567d332520976e0674082a2692d1a", new Class[0], Void.TYPE);
        }
    }

    public String getDefaultStid() {
        return this.defaultStid;
    }

    public void setDefaultStid(String defaultStid) {
        this.defaultStid = defaultStid;
    }

    public Map<Long, String> getStidMap() {
        return this.stidMap;
    }

    public void setStidMap(Map<Long, String> stidMap) {
        this.stidMap = stidMap;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getExtraStid() {
        return this.extraStid;
    }

    public void setExtraStid(String extraStid) {
        this.extraStid = extraStid;
    }
}

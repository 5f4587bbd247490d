/*
 * Collects the results of several requests for a spot description page under string keys, where
 * each value is loaded data, null for an empty result, or a Throwable for a failed one. putData
 * adds or replaces entries in one HashMap, isNetError and isEmpty scan all values so that a single
 * failed or null entry flags the whole set, and clear empties it for reuse. Every method except
 * getTravelSpotData first asks PatchProxy whether a patch takes the call, and if so dispatches to
 * it and skips its own body.
 */
package com.meituan.android.travel.spotdesc.retrofit.data;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

@Keep
public class TravelSpotDescData {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Map<String, Object> dataMap;

    public TravelSpotDescData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "90c147e413db306935f91c6bd1aa5706", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "90c147e413db306935f91c6bd1aa5706", new Class[0], Void.TYPE);
        } else {
            // The map is created only in this unpatched branch, so a patch that takes over the
            // constructor must set dataMap itself.
            this.dataMap = new HashMap();
        }
    }

    public boolean isNetError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2330f23b5814ff54d92405901491d2c", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2330f23b5814ff54d92405901491d2c", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Any single Throwable value makes the result true, so HashMap iteration order does not
        // matter, and an empty map gives false.
        for (String key : this.dataMap.keySet()) {
            Object o = this.dataMap.get(key);
            if (o != null && (o instanceof Throwable)) {
                return true;
            }
        }
        return false;
    }

    // True as soon as any entry holds no data.
    public boolean isEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d5963c3bb6b7cf48430ebb4613352c8", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d5963c3bb6b7cf48430ebb4613352c8", new Class[0], Boolean.TYPE)).booleanValue();
        }
        for (String key : this.dataMap.keySet()) {
            if (this.dataMap.get(key) == null) {
                return true;
            }
        }
        return false;
    }

    public void putData(String key, Object value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "e5bf28a981451305daf5668fee3297a6", 4611686018427387904L, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "e5bf28a981451305daf5668fee3297a6", new Class[]{String.class, Object.class}, Void.TYPE);
        } else {
            // A repeated key overwrites the earlier value; storing null makes isEmpty true and
            // storing a Throwable makes isNetError true.
            this.dataMap.put(key, value);
        }
    }

    /**
     * Returns the live map rather than a copy, so changes made through it alter what isNetError
     * and isEmpty see.
     */
    public Map<String, Object> getTravelSpotData() {
        return this.dataMap;
    }

    public void clear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e11257cff73c2fd7a72fecc8841bed7d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e11257cff73c2fd7a72fecc8841bed7d", new Class[0], Void.TYPE);
        } else if (!this.dataMap.isEmpty()) {
            // The same map instance is kept, so a reference obtained from getTravelSpotData stays
            // valid and sees it empty.
            this.dataMap.clear();
        }
    }
}

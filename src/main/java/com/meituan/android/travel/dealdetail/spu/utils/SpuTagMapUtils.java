/*
 * Compares two ordered maps from string keys to lists of SPU sift tags and reports whether they
 * hold the same content, with two nulls counted as equal. The static changeQuickRedirect field is
 * passed to PatchProxy, which can divert each method to accessDispatch before its own body runs.
 */
package com.meituan.android.travel.dealdetail.spu.utils;

import com.meituan.android.travel.spu.bean.SPUTagSiftBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class SpuTagMapUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SpuTagMapUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "155b1071119f10b2d6dd8ad2df2ab92d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "155b1071119f10b2d6dd8ad2df2ab92d", new Class[0], Void.TYPE);
        }
    }

    /**
     * Both null gives true, and exactly one null gives false. Otherwise LinkedHashMap.equals
     * compares entries regardless of insertion order. Each ArrayList value is compared element by
     * element in order, so the lists [a, b] and [b, a] under one key are unequal.
     */
    public static boolean equalsTagMaps(LinkedHashMap<String, ArrayList<SPUTagSiftBean.SPUSiftTag>> oldMap,
                                        LinkedHashMap<String, ArrayList<SPUTagSiftBean.SPUSiftTag>> newMap) {
        if (PatchProxy.isSupport(new Object[]{oldMap, newMap}, null, changeQuickRedirect, true, "df5d42c2430bb08ef29da82b74b1098e", 4611686018427387904L, new Class[]{LinkedHashMap.class, LinkedHashMap.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{oldMap, newMap}, null, changeQuickRedirect, true, "df5d42c2430bb08ef29da82b74b1098e", new Class[]{LinkedHashMap.class, LinkedHashMap.class}, Boolean.TYPE)).booleanValue();
        } else if (oldMap != null || newMap != null) {
            return (oldMap != null && newMap != null) && oldMap.equals(newMap);
        } else {
            return true;
        }
    }
}

package com.meituan.android.travel.place;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Comparator;

/**
 * Sorts places alphabetically by pinyin, ignoring case. Every Place compared must have a non-null
 * pinyin.
 */
public final class TravelPlaceListFragment$4 implements Comparator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPlaceListFragment fragment;

    public TravelPlaceListFragment$4(TravelPlaceListFragment fragment) {
        this.fragment = fragment;
    }

    public final int compare(Object obj, Object obj2) {
        Place lhs = (Place) obj;
        Place rhs = (Place) obj2;
        if (PatchProxy.isSupport(new Object[]{lhs, rhs}, this, changeQuickRedirect, false, "8c72077f2215d53a24d5f72b5cb834dd", 4611686018427387904L, new Class[]{Place.class, Place.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{lhs, rhs}, this, changeQuickRedirect, false, "8c72077f2215d53a24d5f72b5cb834dd", new Class[]{Place.class, Place.class}, Integer.TYPE)).intValue();
        }
        // Upper-casing both sides makes "beijing" and "Beijing" compare equal.
        return lhs.pinyin.toUpperCase().compareTo(rhs.pinyin.toUpperCase());
    }
}

package com.meituan.android.travel.destination;

import com.meituan.android.travel.place.Place;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Comparator;

/**
 * Orders places by pinyin, ignoring letter case.
 */
public final class DestinationInternalBlock$4 implements Comparator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DestinationInternalBlock block;

    public DestinationInternalBlock$4(DestinationInternalBlock destinationInternalBlock) {
        this.block = destinationInternalBlock;
    }

    @Override
    public final int compare(Object first, Object second) {
        Place place = (Place) first;
        Place place2 = (Place) second;
        if (PatchProxy.isSupport(new Object[]{place, place2}, this, changeQuickRedirect, false, "2fd359a902f3f596310db54b6d9620d4", 4611686018427387904L, new Class[]{Place.class, Place.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{place, place2}, this, changeQuickRedirect, false, "2fd359a902f3f596310db54b6d9620d4", new Class[]{Place.class, Place.class}, Integer.TYPE)).intValue();
        }
        // Both places must have a non-null pinyin. toUpperCase uses the default locale, so the
        // order can differ between locales.
        return place.pinyin.toUpperCase().compareTo(place2.pinyin.toUpperCase());
    }
}

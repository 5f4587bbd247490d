package com.meituan.android.travel.destination;

import com.meituan.android.travel.place.Place;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Comparator;

/**
 * Orders Place objects by pinyin, ignoring case. Both sides must hold a non-null pinyin, or
 * compare throws.
 */
public final class DestinationAbroadBlock$2 implements Comparator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DestinationAbroadBlock block;

    public DestinationAbroadBlock$2(DestinationAbroadBlock destinationAbroadBlock) {
        this.block = destinationAbroadBlock;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Place place = (Place) obj;
        Place place2 = (Place) obj2;
        // Both names are upper-cased before comparing, so "beijing" sorts before "Shanghai" and
        // equal spellings in any case return 0.
        return (PatchProxy.isSupport(new Object[]{place, place2}, this, changeQuickRedirect, false, "c8c19e41f2d1a657f18be68ba84bd45f", 4611686018427387904L, new Class[]{Place.class, Place.class}, Integer.TYPE)) ? ((Integer) PatchProxy.accessDispatch(new Object[]{place, place2}, this, changeQuickRedirect, false, "c8c19e41f2d1a657f18be68ba84bd45f", new Class[]{Place.class, Place.class}, Integer.TYPE)).intValue() : place.pinyin.toUpperCase().compareTo(place2.pinyin.toUpperCase());
    }
}

/*
 * Orders Place objects alphabetically by pinyin, ignoring letter case. Each call upper-cases both
 * pinyin strings and compares them with String.compareTo.
 */
package com.meituan.android.travel.destination;

import com.meituan.android.travel.place.Place;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Comparator;

/**
 * Sorts places by pinyin, ignoring case. A null pinyin on either side throws.
 */
public final class DestinationCitiesPlaceComparator implements Comparator {
    /**
     * Read by the PatchProxy guard in compare. When that guard reports support, the dispatched
     * result replaces the pinyin comparison.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelDestinationCitiesFragment fragment;

    public DestinationCitiesPlaceComparator(TravelDestinationCitiesFragment destinationCitiesFragment) {
        this.fragment = destinationCitiesFragment;
    }

    @Override
    public final int compare(Object first, Object second) {
        // This is a raw Comparator, so an element that is not a Place throws ClassCastException at
        // these casts.
        Place place = (Place) first;
        Place place2 = (Place) second;
        // "guangzhou" and "Guangzhou" compare as equal (0), because both are upper-cased first.
        return (PatchProxy.isSupport(new Object[]{place, place2}, this, changeQuickRedirect, false, "18409f5bfabdd200887584cc132df899", 4611686018427387904L, new Class[]{Place.class, Place.class}, Integer.TYPE)) ? ((Integer) PatchProxy.accessDispatch(new Object[]{place, place2}, this, changeQuickRedirect, false, "18409f5bfabdd200887584cc132df899", new Class[]{Place.class, Place.class}, Integer.TYPE)).intValue() : place.pinyin.toUpperCase().compareTo(place2.pinyin.toUpperCase());
    }
}

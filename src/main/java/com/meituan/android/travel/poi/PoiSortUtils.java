/*
 * Sorts a copy of a POI list by distance from a location through the shared, stateless
 * DistanceSorter. distanceOf turns each POI's text coordinates into metres, and ranks any POI it
 * cannot measure last.
 */
package com.meituan.android.travel.poi;

import android.location.Location;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Orders of POI lists made on the device.
 */
public final class PoiSortUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DistanceSorter distanceSorter = new DistanceSorter();

    private PoiSortUtils() {
    }

    /**
     * Nearest first from a location. POIs without coordinates keep their order after the others;
     * without a location the list is returned as it is.
     */
    public static final class DistanceSorter {
        public List<ShowPoi> sort(List<ShowPoi> list, final Location location) {
            if (list == null || location == null) {
                return list;
            }
            // Sorting a copy leaves the caller's list unchanged. Collections.sort is stable, so
            // POIs at equal distance keep their input order, including all those given
            // Double.MAX_VALUE.
            List<ShowPoi> sorted = new ArrayList<>(list);
            Collections.sort(sorted, new Comparator<ShowPoi>() {
                @Override
                public int compare(ShowPoi left, ShowPoi right) {
                    return Double.compare(distanceOf(left, location), distanceOf(right, location));
                }
            });
            return sorted;
        }

        private static double distanceOf(ShowPoi showPoi, Location location) {
            TravelPoi poi = showPoi == null ? null : showPoi.getTravelPoi();
            // A missing POI or an empty latitude or longitude maps to Double.MAX_VALUE, which
            // places it after every measured POI.
            if (poi == null || TextUtils.isEmpty(poi.getLat()) || TextUtils.isEmpty(poi.getLng())) {
                return Double.MAX_VALUE;
            }
            try {
                float[] result = new float[1];
                // distanceBetween writes the distance in metres into result[0] as a float, which
                // is widened to double on return.
                Location.distanceBetween(location.getLatitude(), location.getLongitude(), Double.parseDouble(poi.getLat()), Double.parseDouble(poi.getLng()), result);
                return result[0];
            } catch (NumberFormatException e) {
                // Coordinates that are not numbers rank the POI last, the same as missing ones.
                return Double.MAX_VALUE;
            }
        }
    }
}

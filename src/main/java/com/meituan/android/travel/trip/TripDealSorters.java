package com.meituan.android.travel.trip;

import android.location.Location;

import com.meituan.android.travel.TravelDealBean;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Orders and distances of trip deal lists made on the device, from the deals' poi coordinates.
 */
public final class TripDealSorters {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DistanceSorter DISTANCE_SORTER = new DistanceSorter();
    public static final DistanceFiller DISTANCE_FILLER = new DistanceFiller();

    private TripDealSorters() {
    }

    /** Meters from the location to the deal's poi; -1 without a location or coordinates. */
    static double distanceOf(TravelDealBean bean, Location location) {
        if (bean == null || location == null || bean.deal == null || bean.deal.poiInfo == null) {
            return -1;
        }
        double lat = bean.deal.poiInfo.getLat();
        double lng = bean.deal.poiInfo.getLng();
        if (lat == 0 && lng == 0) {
            return -1;
        }
        float[] result = new float[1];
        Location.distanceBetween(location.getLatitude(), location.getLongitude(), lat, lng, result);
        return result[0];
    }

    /**
     * Sorts the list in place, nearest first; deals without coordinates keep their order after
     * the others. Without a location the list is left as it is.
     */
    public static final class DistanceSorter {
        public void sort(List<TravelDealBean> list, final Location location) {
            if (list == null || location == null) {
                return;
            }
            Collections.sort(list, new Comparator<TravelDealBean>() {
                @Override
                public int compare(TravelDealBean left, TravelDealBean right) {
                    double l = distanceOf(left, location);
                    double r = distanceOf(right, location);
                    return Double.compare(l < 0 ? Double.MAX_VALUE : l, r < 0 ? Double.MAX_VALUE : r);
                }
            });
        }
    }

    /**
     * Writes each deal's distance from the location ("850m", "1.2km") where the deal has
     * coordinates; the order stays. Returns the same list.
     */
    public static final class DistanceFiller {
        public List<TravelDealBean> apply(List<TravelDealBean> list, Location location) {
            if (list == null || location == null) {
                return list;
            }
            for (TravelDealBean bean : list) {
                double meters = distanceOf(bean, location);
                if (meters >= 0) {
                    bean.distance = meters < 1000 ? ((int) meters) + "m" : String.format(Locale.US, "%.1fkm", meters / 1000);
                }
            }
            return list;
        }
    }
}

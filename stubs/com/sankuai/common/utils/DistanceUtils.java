// Stand-in for the common utils library's DistanceUtils: the distance from the user's location to
// a place, and its text.
package com.sankuai.common.utils;

import android.location.Location;

import java.util.Locale;

public final class DistanceUtils {

    private DistanceUtils() {
    }

    /** Metres from location to the place at "lat,lng"; Float.MAX_VALUE when either is unknown. */
    public static float getDistance(String latLng, Location location) {
        if (location == null || !LatLngUtils.isValidLatLng(latLng)) return Float.MAX_VALUE;
        double[] value = LatLngUtils.parseLatLng(latLng);
        return getDistance(value[0], value[1], location);
    }

    /** Metres from location to the place at lat, lng; Float.MAX_VALUE when location is unknown. */
    public static float getDistance(double lat, double lng, Location location) {
        if (location == null) return Float.MAX_VALUE;
        float[] results = new float[1];
        Location.distanceBetween(location.getLatitude(), location.getLongitude(), lat, lng, results);
        return results[0];
    }

    /** "350m" below a kilometre, else "1.2km"; empty for an unknown (negative or MAX_VALUE) distance. */
    public static String formatDistance(float metres) {
        if (metres < 0 || metres == Float.MAX_VALUE || Float.isNaN(metres)) return "";
        if (metres < 1000) return Math.round(metres) + "m";
        return String.format(Locale.US, "%.1fkm", metres / 1000f);
    }
}

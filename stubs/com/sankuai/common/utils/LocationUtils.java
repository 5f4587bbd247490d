// Stand-in for the common utils library's LocationUtils: coordinates written as "lat,lng".
package com.sankuai.common.utils;

public final class LocationUtils {

    private LocationUtils() {
    }

    /** True for "lat,lng" that is a real position (see LatLngUtils.isValidLatLng). */
    public static boolean isValidLatLng(String latLng) {
        return LatLngUtils.isValidLatLng(latLng);
    }
}

// Stand-in for the common utils library's LatLngUtils: coordinates written as "lat,lng".
package com.sankuai.common.utils;

public final class LatLngUtils {

    private LatLngUtils() {
    }

    /**
     * The latitude and longitude of "lat,lng", or null when the text is no such pair.
     */
    public static double[] parseLatLng(String latLng) {
        if (latLng == null) return null;
        String[] parts = latLng.split(",");
        if (parts.length != 2) return null;
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** True for "lat,lng" with a latitude in [-90, 90] and a longitude in [-180, 180], other than 0,0. */
    public static boolean isValidLatLng(String latLng) {
        double[] value = parseLatLng(latLng);
        if (value == null) return false;
        double lat = value[0];
        double lng = value[1];
        if (lat == 0 && lng == 0) return false;
        return lat >= -90 && lat <= 90 && lng >= -180 && lng <= 180;
    }
}

// Stand-in for the hotel compat library's location helper: the current location as a GeoLocation.
package com.meituan.hotel.android.compat.geo;

import android.location.Location;

import com.sankuai.android.spawn.locate.LocationCache;

public final class GeoLocationUtils {

    private GeoLocationUtils() {
    }

    /** The current location (the city does not change it: there is no city geodata here); null when unknown. */
    public static GeoLocation getLocation(Object city) {
        Location location = LocationCache.getInstance().getLocation();
        return location == null ? null : new GeoLocation(location.getLatitude(), location.getLongitude());
    }
}

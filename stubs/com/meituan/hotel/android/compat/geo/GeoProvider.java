// Stand-in for the hotel compat library's city and location view: the chosen city, the located
// city and the current location.
package com.meituan.hotel.android.compat.geo;

import android.location.Location;

public interface GeoProvider {

    long getCityId();

    long getLocateCityId();

    Location getLocation();
}

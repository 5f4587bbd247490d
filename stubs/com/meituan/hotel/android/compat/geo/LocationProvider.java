// Stand-in for the hotel compat library's location provider.
package com.meituan.hotel.android.compat.geo;

import android.location.Location;

public interface LocationProvider {

    Location getLocation();

    Location getCachedLocation();

    long getCityId();
}

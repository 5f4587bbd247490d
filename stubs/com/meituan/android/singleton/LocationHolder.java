// Stand-in for the larger app's singleton access: hands out the one instance.
package com.meituan.android.singleton;

import com.sankuai.android.spawn.locate.LocationCache;

public final class LocationHolder {

    private LocationHolder() {
    }

    public static LocationCache getInstance() {
        return LocationCache.getInstance();
    }

    public static LocationCache get() {
        return LocationCache.getInstance();
    }

    public static LocationCache getLocationProvider() {
        return LocationCache.getInstance();
    }

    public static LocationCache getLocator() {
        return LocationCache.getInstance();
    }
}

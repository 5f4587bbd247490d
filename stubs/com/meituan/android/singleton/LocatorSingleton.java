// Stand-in for the larger app's singleton access: hands out the one instance.
package com.meituan.android.singleton;

import com.sankuai.android.spawn.locate.LocationCache;

public final class LocatorSingleton {

    private LocatorSingleton() {
    }

    public static LocationCache getInstance() {
        return LocationCache.getInstance();
    }
}

// Stand-in for the larger app's location service: the current location and how to get a new one.
package com.sankuai.android.spawn.locate;

public interface LocationService extends LocationProvider {

    /** How a location load gets its location. */
    enum LocationStrategy {
        /** The cached location when there is one, else a fresh one. */
        NORMAL,
        /** Always a fresh location. */
        REFRESH,
        /** Only the cached location. */
        CACHE
    }
}

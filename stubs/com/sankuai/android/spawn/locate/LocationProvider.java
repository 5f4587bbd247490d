// Stand-in for the larger app's location provider: the last known location.
package com.sankuai.android.spawn.locate;

import android.location.Location;

public interface LocationProvider {

    /** The last known location, or null when none is known. */
    Location getLocation();

    /** The same as {@link #getLocation()}: what the cache holds. */
    Location getCachedLocation();
}

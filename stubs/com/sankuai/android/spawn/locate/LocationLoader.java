// Stand-in for the larger app's location loader: delivers the locator's current location (null
// when none is known) each time it is started or forced.
package com.sankuai.android.spawn.locate;

import android.content.Context;
import android.location.Location;
import android.support.v4.content.Loader;

public class LocationLoader extends Loader<Location> {

    private final com.meituan.android.common.locate.Locator locator;
    private final LocationService.LocationStrategy strategy;

    public LocationLoader(Context context, com.meituan.android.common.locate.Locator locator,
            LocationService.LocationStrategy strategy) {
        super(context);
        this.locator = locator;
        this.strategy = strategy;
    }

    public LocationService.LocationStrategy getStrategy() {
        return strategy;
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    protected void onForceLoad() {
        deliverResult(locator == null ? null : locator.getLocation());
    }
}

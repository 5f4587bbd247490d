// Stand-in for the larger app's location cache and locator. There is no GPS here: the location is
// the one a caller (a test) set with setLocation, else none. Loaders made here deliver it.
package com.sankuai.android.spawn.locate;

import android.content.Context;
import android.location.Location;
import android.support.v4.content.Loader;

import com.meituan.android.common.locate.LocationLoaderFactory;

public class LocationCache implements LocationService, Locator, com.meituan.android.common.locate.Locator,
        LocationLoaderFactory {

    private static final LocationCache INSTANCE = new LocationCache();

    private volatile Location location;

    public static LocationCache getInstance() {
        return INSTANCE;
    }

    @Override
    public Location getLocation() {
        Location l = location;
        return l == null ? null : new Location(l);
    }

    @Override
    public Location getCachedLocation() {
        return getLocation();
    }

    /** Sets the current location (null: none known). */
    public void setLocation(Location location) {
        this.location = location == null ? null : new Location(location);
    }

    /** Sets the current location from latitude and longitude. */
    public void setLocation(double latitude, double longitude) {
        Location l = new Location("cache");
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        l.setTime(System.currentTimeMillis());
        setLocation(l);
    }

    @Override
    public Loader<Location> createLocationLoader(Context context) {
        return new LocationLoader(context, this, LocationStrategy.NORMAL);
    }

    @Override
    public Loader<Location> createLoader(Context context, com.meituan.android.common.locate.loader.LoadStrategy strategy) {
        return new LocationLoader(context, this,
                strategy == com.meituan.android.common.locate.loader.LoadStrategy.REFRESH ? LocationStrategy.REFRESH : LocationStrategy.NORMAL);
    }

    @Override
    public Loader<Location> createLocationLoader(Context context, LocationLoaderFactory.LoadStrategy strategy) {
        return new LocationLoader(context, this, strategy == LocationLoaderFactory.LoadStrategy.refresh
                ? LocationStrategy.REFRESH
                : strategy == LocationLoaderFactory.LoadStrategy.useCache ? LocationStrategy.CACHE : LocationStrategy.NORMAL);
    }
}

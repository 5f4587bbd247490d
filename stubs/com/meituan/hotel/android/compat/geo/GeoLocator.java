// Stand-in for the hotel compat library's geo locator: the city controller's cities and the
// location cache's location.
package com.meituan.hotel.android.compat.geo;

import android.content.Context;
import android.location.Location;
import android.support.v4.content.Loader;

import com.meituan.android.base.ICityController;
import com.meituan.android.singleton.CityControllerSingleton;
import com.meituan.hotel.android.compat.bean.CityData;
import com.sankuai.android.spawn.locate.LocationCache;

public class GeoLocator implements GeoClient, GeoHelper, GeoProvider, LocationProvider {

    static final GeoLocator INSTANCE = new GeoLocator();

    private static ICityController cities() {
        return CityControllerSingleton.getInstance();
    }

    @Override
    public long getCityId() {
        return cities().getCityId();
    }

    public String getCityName() {
        return cities().getCityName();
    }

    @Override
    public long getLocateCityId() {
        return cities().getLocateCityId();
    }

    public long getLocatedCityId() {
        return cities().getLocateCityId();
    }

    /** The city of the id: its name when it is the chosen city, else no name. */
    public CityData getCity(long cityId) {
        return new CityData(cityId, cityId == cities().getCityId() ? cities().getCityName() : null);
    }

    public CityData getCityData(long cityId) {
        return getCity(cityId);
    }

    @Override
    public Location getLocation() {
        return LocationCache.getInstance().getLocation();
    }

    @Override
    public Location getCachedLocation() {
        return LocationCache.getInstance().getCachedLocation();
    }

    public Loader<Location> createLocationLoader(Context context) {
        return LocationCache.getInstance().createLocationLoader(context);
    }
}

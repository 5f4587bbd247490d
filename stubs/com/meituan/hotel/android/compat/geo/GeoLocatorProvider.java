// Stand-in for the hotel compat library's geo access: hands out the one geo locator.
package com.meituan.hotel.android.compat.geo;

import android.content.Context;

public final class GeoLocatorProvider {

    private GeoLocatorProvider() {
    }

    public static GeoLocator create(Context context) {
        return GeoLocator.INSTANCE;
    }

    public static GeoLocator getInstance(Context context) {
        return GeoLocator.INSTANCE;
    }

    public static GeoLocator get(Context context) {
        return GeoLocator.INSTANCE;
    }
}

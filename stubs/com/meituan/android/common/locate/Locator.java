// Stand-in for the location SDK's locator: the current location and loaders that deliver it.
package com.meituan.android.common.locate;

import android.content.Context;
import android.location.Location;
import android.support.v4.content.Loader;

import com.meituan.android.common.locate.loader.LoadStrategy;

public interface Locator {

    Location getLocation();

    Loader<Location> createLocationLoader(Context context);

    Loader<Location> createLoader(Context context, LoadStrategy strategy);
}

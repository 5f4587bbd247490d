// Stand-in for the location SDK's loader factory: loaders that deliver the current location.
package com.meituan.android.common.locate;

import android.content.Context;
import android.location.Location;
import android.support.v4.content.Loader;

public interface LocationLoaderFactory {

    enum LoadStrategy {
        normal,
        refresh,
        useCache,
        instant
    }

    Loader<Location> createLocationLoader(Context context, LoadStrategy strategy);
}

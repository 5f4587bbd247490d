/*
 * Receives each location the tracker reports as changed, which may be null.
 */
package com.meituan.android.travel.scenicmap;

import android.location.Location;

public interface ScenicMapLocationListener {
    void onLocationChanged(Location location);
}

/*
 * Map data carrying an Android Location in a public field.
 */
package com.meituan.android.travel.scenicmap.data;

import android.location.Location;

public class LocationMapData extends MapData {
    public Location location;
}

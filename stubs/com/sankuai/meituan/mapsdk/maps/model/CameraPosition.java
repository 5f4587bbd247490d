// Stand-in for the map SDK's CameraPosition: the map's centre and zoom level.
package com.sankuai.meituan.mapsdk.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}

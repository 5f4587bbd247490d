// Stand-in for the map SDK's Projection: screen points to positions for the map's camera and size
// (a plain equirectangular view: 256 * 2^zoom pixels span 360 degrees).
package com.sankuai.meituan.mapsdk.maps.model;

import android.graphics.Point;

public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    public Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    public LatLng fromScreenLocation(Point point) {
        double degreesPerPixel = 360d / (256d * Math.pow(2, camera.zoom));
        double lat = camera.target.latitude - (point.y - height / 2d) * degreesPerPixel;
        double lng = camera.target.longitude + (point.x - width / 2d) * degreesPerPixel;
        return new LatLng(Math.max(-90, Math.min(90, lat)), lng);
    }
}

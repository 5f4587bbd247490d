/*
 * Mutable holder for one map point, with latitude, longitude and altitude as public doubles that
 * the constructor fills and callers may overwrite.
 */
package com.meituan.android.travel.destinationmap.data;

//地图坐标对象
public class MapCoordinate {
    public double latitude;
    public double longitude;
    public double altitude;

    public MapCoordinate(double latitude, double longitude, double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }
}

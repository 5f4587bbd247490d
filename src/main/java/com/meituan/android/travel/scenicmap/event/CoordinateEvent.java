/*
 * Holds one latitude and longitude pair as plain public doubles.
 */
package com.meituan.android.travel.scenicmap.event;

/**
 * @Target: 经纬度坐标事件
 */
public class CoordinateEvent {
  public double lat;
  public double lng;
}

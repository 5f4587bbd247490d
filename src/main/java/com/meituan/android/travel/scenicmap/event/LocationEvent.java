/*
 * Wraps one android Location; the field stays null until assigned.
 */
package com.meituan.android.travel.scenicmap.event;

import android.location.Location;

/**
 * @Target: 地点变化事件
 */
public class LocationEvent {
  public Location location;
}

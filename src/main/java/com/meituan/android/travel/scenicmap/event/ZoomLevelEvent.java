/*
 * Carries the map zoom level as one integer field.
 */
package com.meituan.android.travel.scenicmap.event;

/**
 * @Target: 地图放大倍数事件
 */
public class ZoomLevelEvent {
  public int zoom;
}

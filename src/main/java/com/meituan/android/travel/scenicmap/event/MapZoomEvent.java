package com.meituan.android.travel.scenicmap.event;

/**
 * @Target: 地图缩放事件
 */
public class MapZoomEvent {
}

package com.meituan.android.travel.scenicmap.event;

/**
 * @Target: 地图重置事件
 */
public class MapResetEvent {
}

package com.meituan.android.travel.scenicmap.event;

/**
 * @Target: 地图移动事件
 */
public class MapMoveEvent {
}

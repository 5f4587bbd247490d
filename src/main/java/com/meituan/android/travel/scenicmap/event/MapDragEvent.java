package com.meituan.android.travel.scenicmap.event;

/**
 * @Target: 地图拖动事件
 */
public class MapDragEvent {
}

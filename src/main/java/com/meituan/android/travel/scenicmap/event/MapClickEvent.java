package com.meituan.android.travel.scenicmap.event;

/**
 * @Target: 地图点击事件
 */
public class MapClickEvent {
}

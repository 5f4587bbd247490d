package com.meituan.android.travel.scenicmap.event;

/**
 * @Target: 重试地图加载的事件
 */
public class MapReloadEvent {

}

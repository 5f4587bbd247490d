/*
 * Carries a loaded flag that stays false until a sender sets it.
 */
package com.meituan.android.travel.scenicmap.event;

/**
 * @Target: 地图初始化完毕事件
 */
public class ScenicMapLoadedEvent {
  public boolean loaded = false;
}

/*
 * Carries a ready flag that stays false until a sender sets it.
 */
package com.meituan.android.travel.scenicmap.event;

/**
 * @Target: 地图实例化ready事件
 */
public class ScenicMapReadyEvent {
  public boolean ready = false;
}

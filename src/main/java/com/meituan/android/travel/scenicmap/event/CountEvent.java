/*
 * Carries a single integer total count as a public field.
 */
package com.meituan.android.travel.scenicmap.event;

/**
 * @Target: 总个数事件
 */
public class CountEvent {
  public int count;
}

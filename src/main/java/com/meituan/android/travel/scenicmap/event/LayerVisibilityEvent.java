/*
 * Carries one boolean telling whether a layer is visible.
 */
package com.meituan.android.travel.scenicmap.event;

// 图层可见事件
public class LayerVisibilityEvent {
  public boolean visible;
}

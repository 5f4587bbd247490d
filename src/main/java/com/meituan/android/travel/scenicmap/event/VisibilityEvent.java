/*
 * Carries a visible flag, which its one-argument constructor sets.
 */
package com.meituan.android.travel.scenicmap.event;

/**
 * @Target: 界面可见事件
 */
public class VisibilityEvent {
  public boolean visible;

  public VisibilityEvent(boolean visible) {
    this.visible = visible;
  }
}

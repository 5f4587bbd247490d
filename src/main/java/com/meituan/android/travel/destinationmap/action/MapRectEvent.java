/*
 * Event holding a screen Rect in bounds; it keeps the passed reference rather than a copy.
 */
package com.meituan.android.travel.destinationmap.action;

import android.graphics.Rect;

import com.meituan.android.ripperweaver.event.Event;

public final class MapRectEvent extends Event {
  public Rect bounds;

  public MapRectEvent(Rect bounds) {
    this.bounds = bounds;
  }
}

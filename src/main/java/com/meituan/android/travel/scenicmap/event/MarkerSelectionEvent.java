/*
 * Describes a marker selection: a selected flag that starts at zero, an index, a total, and the
 * marker's ScreenPoint.
 */
package com.meituan.android.travel.scenicmap.event;

import com.meituan.android.travel.scenicmap.ScenicMapProjection;

/**
 * @Target: 地图marker选中事件
 */
public class MarkerSelectionEvent {
  public int selected = 0;
  public int index;
  public int total;
  public ScenicMapProjection.ScreenPoint marker;
}

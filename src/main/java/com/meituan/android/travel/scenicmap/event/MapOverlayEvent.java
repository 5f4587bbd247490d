/*
 * Map action carrying a MapBounds value from ScenicMapProjection, together with an integer type
 * and a text message.
 */
package com.meituan.android.travel.scenicmap.event;

import com.meituan.android.travel.scenicmap.ScenicMapProjection;
import com.meituan.android.travel.scenicmap.data.action.MapAction;

/**
 * @Target: 地图bound事件
 */
public class MapOverlayEvent extends MapAction{
  public ScenicMapProjection.MapBounds overlay;
  public int type;
  public String message;
}

/*
 * Map action holding an on or off flag for the map; the constructor always sets it, so the false
 * default is overwritten.
 */
package com.meituan.android.travel.scenicmap.event;

import com.meituan.android.travel.scenicmap.data.action.MapAction;

/**
 * @Target: 地图开关事件
 */
public class MapToggleEvent extends MapAction{
    public boolean enabled = false;//地图开或关

    public MapToggleEvent(boolean enabled) {
        this.enabled = enabled;
    }
}

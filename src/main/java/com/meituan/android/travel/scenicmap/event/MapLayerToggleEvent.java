/*
 * Map action holding whether a layer is switched on; the constructor sets the flag, replacing the
 * false default.
 */
package com.meituan.android.travel.scenicmap.event;

import com.meituan.android.travel.scenicmap.data.action.MapAction;

/**
 * @Target: 图层开关事件
 */
public class MapLayerToggleEvent extends MapAction{
    public boolean enabled = false;

    public MapLayerToggleEvent(boolean enabled) {
        this.enabled = enabled;
    }
}

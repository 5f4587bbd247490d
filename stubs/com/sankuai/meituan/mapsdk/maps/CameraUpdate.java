// Stand-in for the map SDK's CameraUpdate: a change of the camera, applied by MTMap.
package com.sankuai.meituan.mapsdk.maps;

import com.sankuai.meituan.mapsdk.maps.model.CameraPosition;

public abstract class CameraUpdate {

    /** The camera after this change, from the camera before it. */
    abstract CameraPosition apply(CameraPosition before, MTMap map);
}

// Stand-in for the map SDK's MapsInitializer: the stand-in map needs no setup.
package com.sankuai.meituan.mapsdk.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static void initMapSDK(Context context, int type, String uuid, String appKey, Object listener) {
    }
}

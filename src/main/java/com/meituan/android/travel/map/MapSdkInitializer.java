/*
 * Holds one static step that initialises the map SDK. DefaultMapProvider calls it with the
 * application context before it creates any MapView.
 */
package com.meituan.android.travel.map;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.MapsInitializer;

public final class MapSdkInitializer {

    /**
     * patch flag for robust
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Unless a Robust patch replaces it, the constructor does nothing, because initSdk is static.
     */
    public MapSdkInitializer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73ac2ab1bc1e61a2bb047bb81031aec3", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73ac2ab1bc1e61a2bb047bb81031aec3", new Class[0], void.class);
        }
    }

    public static void initSdk(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "e695958db6eb1b451115e2d84e866c42", 4611686018427387904L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "e695958db6eb1b451115e2d84e866c42", new Class[]{Context.class}, void.class);
        } else {
            // Both identifiers come from the network library's config, with the app id converted
            // to a String. The SDK receives them with the given context, and the last argument is
            // null.
            MapsInitializer.initMapSDK(context, 1, String.valueOf(com.dianping.nvnetwork.NvNetworkConfig.appId()), com.dianping.nvnetwork.NvNetworkConfig.getUnionId(), null);
        }
    }
}

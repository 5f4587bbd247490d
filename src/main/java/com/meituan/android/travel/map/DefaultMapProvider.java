/*
 * Builds one map host per instance. The constructor initialises the map SDK with the application
 * context, creates a MapView on the given context, and wraps that view and a controller built on
 * it in a MapViewHost, which getHost returns.
 */
package com.meituan.android.travel.map;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.MapView;

public final class DefaultMapProvider implements MapProvider {

    /**
     * patch flag for robust
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    private MapHost host;

    public DefaultMapProvider(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "223d7d2ca5208da4998647070c9a5a78", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "223d7d2ca5208da4998647070c9a5a78", new Class[]{Context.class}, void.class);
        } else {
            // Runs before the MapView is created, and runs again each time a provider is
            // constructed.
            MapSdkInitializer.initSdk(context.getApplicationContext());
            MapView mapView = new MapView(context);
            // The controller receives both the view's map and the view itself, and the host holds
            // the same view.
            host = new MapViewHost(mapView, new com.meituan.android.travel.map.MapController(mapView.getMap(), mapView));
        }
    }

    @Override
    public final MapHost getHost() {
        return host;
    }
}

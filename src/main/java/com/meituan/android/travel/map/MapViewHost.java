/*
 * Adapts one MapView and its controller to the MapHost interface. The owner places getView's
 * result in its layout and forwards onCreate, onResume, onPause and onDestroy, and each of these
 * passes straight to the MapView. onDestroy also empties and drops the controller's handler, so
 * nothing queued on that handler stays pending after the view is destroyed.
 */
package com.meituan.android.travel.map;

import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.MapView;

/**
 * Forwards lifecycle calls to one MapView and exposes the MapController built on it. getView
 * hands back that same view for the caller to place.
 */
public final class MapViewHost implements MapProvider.MapHost {

    /**
     * patch flag for robust
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The same object that getView returns and that every lifecycle call reaches.
     */
    private MapView mapView;
    /**
     * May be null. onDestroy checks it before clearing the handler, while getController returns it
     * unchanged.
     */
    private MapController controller;

    /**
     * Without a patch, the constructor only stores both references. It does not check that the
     * controller was built on this mapView.
     */
    public MapViewHost(MapView mapView, MapController controller) {
        if (PatchProxy.isSupport(new Object[]{mapView, controller}, this, changeQuickRedirect, false, "cb9811aa5dfef08d2ce50ca58cdc4927", 6917529027641081856L, new Class[]{MapView.class, MapController.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{mapView, controller}, this, changeQuickRedirect, false, "cb9811aa5dfef08d2ce50ca58cdc4927", new Class[]{MapView.class, MapController.class}, void.class);
        } else {
            this.mapView = mapView;
            this.controller = controller;
        }
    }

    @Override
    public final View getView() {
        // The field itself is returned, so the caller adds this exact MapView to its layout.
        return mapView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "16f241219d16cc47f686dcfa0ddd97d3", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "16f241219d16cc47f686dcfa0ddd97d3", new Class[]{Bundle.class}, void.class);
        } else {
            // The saved state bundle is passed to the MapView as received.
            mapView.onCreate(savedInstanceState);
        }
    }

    @Override
    public final void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12b316537ac1f94e7b66b6cf9ca5ca29", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12b316537ac1f94e7b66b6cf9ca5ca29", new Class[0], void.class);
        } else {
            mapView.onResume();
        }
    }

    @Override
    public final void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b938f63da1abdee45b968329b2792c1", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b938f63da1abdee45b968329b2792c1", new Class[0], void.class);
        } else {
            mapView.onPause();
        }
    }

    @Override
    public final void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2003950020d5d86669d4b901167058c6", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2003950020d5d86669d4b901167058c6", new Class[0], void.class);
        } else {
            mapView.onDestroy();
            if (controller != null) {
                MapController mapController = controller;
                // release the controller's pending handler work
                if (PatchProxy.isSupport(new Object[0], mapController, MapController.changeQuickRedirect, false, "b0218b50fb590c07c13852086194aeeb", 4611686018427387904L, new Class[0], void.class)) {
                    // If the controller's release step is patched, the patch runs instead of the
                    // handler cleanup below.
                    PatchProxy.accessDispatch(new Object[0], mapController, MapController.changeQuickRedirect, false, "b0218b50fb590c07c13852086194aeeb", new Class[0], void.class);
                } else if (mapController.handler != null) {
                    // Passing null removes every pending callback and message on this handler, not
                    // only those with one token.
                    mapController.handler.removeCallbacksAndMessages(null);
                    // Nulling the field makes a second onDestroy skip this block, since the block
                    // runs only while handler is non-null.
                    mapController.handler = null;
                }
            }
        }
    }

    @Override
    public final MapProvider.MapController getController() {
        // The field's type is this package's MapController class, returned here through the
        // MapProvider.MapController interface.
        return controller;
    }
}

// Stand-in for the map SDK's CameraUpdateFactory: camera changes to a centre, a zoom level, or a
// box that must show (the zoom that fits the box in the view, less padding).
package com.sankuai.meituan.mapsdk.maps;

import com.sankuai.meituan.mapsdk.maps.model.CameraPosition;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition before, MTMap map) {
                return new CameraPosition(target, before.zoom);
            }
        };
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition before, MTMap map) {
                return new CameraPosition(before.target, map.clampZoom(zoom));
            }
        };
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition before, MTMap map) {
                LatLng center = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                        (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
                // Spans are taken in plain degrees, with no Mercator stretch of latitude, so boxes
                // far from the equator get a different zoom here than the SDK gives.
                double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                        bounds.northeast.longitude - bounds.southwest.longitude);
                int pixels = Math.max(1, Math.min(map.width(), map.height()) - 2 * padding);
                float zoom = span <= 0 ? map.getMaxZoomLevel()
                        : (float) (Math.log(360d * pixels / (256d * span)) / Math.log(2));
                return new CameraPosition(center, map.clampZoom(zoom));
            }
        };
    }
}

/*
 * Declares the map abstraction used by the other map types. A MapProvider hands out one MapHost.
 * The host owns the map View and its lifecycle, and exposes a MapController. The controller adds
 * markers, moves and zooms the camera, and reports events through three listener interfaces.
 */
package com.meituan.android.travel.map;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

public interface MapProvider {

    MapHost getHost();

    /**
     * The lifecycle methods mirror Android's, so the owner can forward each call to the host.
     */
    interface MapHost {
        View getView();
        void onCreate(Bundle savedInstanceState);
        void onResume();
        void onPause();
        void onDestroy();
        MapController getController();
    }

    /**
     * moveToPosition and moveToBounds use the smoothly flag to choose between an animated move and
     * a direct one. A CameraBuilder from createBoundsBuilder gives the bounds that moveToBounds
     * takes.
     */
    interface MapController {
        MarkerOptions2 addMarker(MarkerItem item);
        void setOnMarkerClickListener(OnMarkerClickListener listener);
        void setCameraChangeListener(CameraChangeListener listener);
        void setOnMapLoadedListener(OnMapLoadedListener listener);
        void clear();
        UiSettings2 getUiSettings();
        void moveToPosition(TravelLatLng latlng, boolean smoothly);
        void moveToBounds(LatLngBounds2 latLngBounds2, int padding, boolean smoothly);
        double getHalfWidthDistance(Rect bounds);
        TravelLatLng fromScreenLocation(int x, int y);
        void zoomToMinLevel();
        void zoomToCloseLevel();
        void zoomToDefaultLevel();
        CameraBuilder createBoundsBuilder();
        void invalidate();

        /**
         * One call is made when a camera move starts and one when it finishes.
         */
        interface CameraChangeListener {
            void onCameraMoveStarted();
            void onCameraMoveFinished();
        }

        interface OnMarkerClickListener {
            boolean onMarkerClick(MarkerOptions2 markerOptions);
        }

        interface OnMapLoadedListener {
            void onMapLoaded();
        }
    }

    /**
     * Each setter returns MarkerOptions2, so calls can be chained; remove() takes the marker off
     * the map.
     */
    interface MarkerOptions2 {
        MarkerOptions2 setAnchor(float anchorU, float anchorV);
        MarkerOptions2 setZIndex(float zIndex);
        MarkerOptions2 setPosition(TravelLatLng givenPosition);
        MarkerOptions2 setIcon(Bitmap icon);
        void remove();
    }

    /**
     * include returns the builder for chaining; build() yields the bounds of every point included.
     */
    interface CameraBuilder {
        CameraBuilder include(TravelLatLng point);
        LatLngBounds2 build();
    }

    /**
     * setLogoPosition takes an int code that this interface does not define.
     */
    interface UiSettings2 {
        void setZoomControlsEnabled(boolean enabled);
        void setCompassEnabled(boolean enabled);
        void setMyLocationButtonEnabled(boolean enabled);
        void setLogoPosition(int pos);
    }
}

package com.meituan.android.travel.map;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

/**
 * Abstraction over a map SDK. A provider exposes one host, which owns the view and its lifecycle,
 * and one controller, which drives the camera and markers.
 */
public interface MapProvider {

    MapHost getHost();

    /**
     * The owner forwards its own lifecycle calls here. MapViewHost passes them straight to the map
     * view, and its onDestroy also drops the controller's pending handler work.
     */
    interface MapHost {
        View getView();
        void onCreate(Bundle savedInstanceState);
        void onResume();
        void onPause();
        void onDestroy();
        MapController getController();
    }

    interface MapController {
        void animateTo(TravelLatLng latlng, boolean smoothly);
        void setOnCameraChangeListener(CameraChangeListener listener);
        void setOnMarkerClickListener(OnMarkerClickListener listener);
        void setOnMapLoadedListener(OnMapLoadedListener listener);
        MarkerOptions2 addMarker(MarkerItem item);
        TravelLatLng fromScreenLocation(int x, int y);
        double calculateZoom(Rect bounds);
        void fitBounds(LatLngBounds2 latLngBounds2, int padding, boolean smoothly);
        CameraBuilder getCameraBuilder();
        UiSettings2 getUiSettings();
        void clear();
        void reset();
        void zoomIn();
        void zoomOut();
        void stopAnimation();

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
     * Each setter returns MarkerOptions2, so calls can be chained before show() is called.
     */
    interface MarkerOptions2 {
        MarkerOptions2 setPosition(TravelLatLng givenPosition);
        MarkerOptions2 setIcon(Bitmap icon);
        MarkerOptions2 setAnchor(float anchorU, float anchorV);
        MarkerOptions2 setAlpha(float alpha);
        void show();
    }

    /**
     * setCenter returns the builder for chaining; build() yields the bounds.
     */
    interface CameraBuilder {
        CameraBuilder setCenter(TravelLatLng center);
        LatLngBounds2 build();
    }

    interface UiSettings2 {
        void setLogoPosition(int pos);
        void setCompassEnabled(boolean enabled);
        void setMyLocationEnabled(boolean enabled);
        void setZoomControlsEnabled(boolean enabled);
    }
}

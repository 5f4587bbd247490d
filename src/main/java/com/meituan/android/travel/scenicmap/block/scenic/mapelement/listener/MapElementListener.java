package com.meituan.android.travel.scenicmap.block.scenic.mapelement.listener;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Listens to the orientation sensor and hands each new heading (degrees from north) to its
 * callback, which turns the my-location marker. The presenter registers it on resume and
 * unregisters it on pause.
 */
public class MapElementListener implements SensorEventListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public SensorManager sensorManager;
    public Sensor sensor;
    public MapElementCallback callback;

    /**
     * Receives the heading in degrees, 0 to 360.
     */
    public interface MapElementCallback {
        void onZoomChanged(float degree);
    }

    public MapElementListener(Context context) {
        this.context = context;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (this.callback != null && event != null && event.values != null && event.values.length > 0) {
            this.callback.onZoomChanged(event.values[0]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}

// Stand-in for the MD360Player4Android VR renderer (a VR player host that is not rebuilt; nothing
// is rendered): the 360/VR view of an activity. It keeps its view, display mode (normal or glass),
// interactive mode, distortion setting and hotspot plugins; a video source is handed a Surface to
// play into, and a tap on the view goes to the gesture listener.
package com.asha.vrlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;

import com.asha.vrlib.model.BarrelDistortionConfig;
import com.asha.vrlib.model.MDPinchConfig;
import com.asha.vrlib.plugins.MDAbsPlugin;
import com.asha.vrlib.strategy.interactive.InteractiveModeManager;

import java.util.ArrayList;
import java.util.List;

public class MDVRLibrary {

    public static final int INTERACTIVE_MODE_MOTION = 1;
    public static final int INTERACTIVE_MODE_TOUCH = 2;
    public static final int INTERACTIVE_MODE_MOTION_WITH_TOUCH = 3;
    public static final int DISPLAY_MODE_NORMAL = 101;
    public static final int DISPLAY_MODE_GLASS = 102;

    public interface IOnSurfaceReadyCallback {
        void onSurfaceReady(Surface surface);
    }

    public interface INotSupportCallback {
        default void onNotSupport(int mode) {
        }
    }

    public interface IGestureListener {
        void onClick(MotionEvent e);
    }

    private final View view;
    private final Builder config;
    private final List<MDAbsPlugin> plugins = new ArrayList<>();
    private int displayMode;
    private int interactiveMode;
    private boolean antiDistortionEnabled;
    private boolean resumed;
    private Surface surface;

    private MDVRLibrary(Builder builder, View view) {
        this.config = builder;
        this.view = view;
        this.displayMode = builder.displayMode;
        this.interactiveMode = builder.interactiveMode;
        this.antiDistortionEnabled = builder.barrelDistortionConfig != null && builder.barrelDistortionConfig.isDefaultEnabled();
        if (builder.gestureListener != null && view != null) {
            view.setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    builder.gestureListener.onClick(event);
                }
                return true;
            });
        }
        // In this stub the Surface is made and handed to the callback at once, inside build; the
        // library delivers it later, from its renderer, once the video texture exists.
        if (builder.surfaceReadyCallback != null) {
            surface = new Surface(new SurfaceTexture(0));
            builder.surfaceReadyCallback.onSurfaceReady(surface);
        }
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /**
     * Only the field changes here; the library also switches how the scene is drawn.
     */
    public void switchDisplayMode(Activity activity, int mode) {
        displayMode = mode;
    }


    public void switchInteractiveMode(Activity activity, int mode) {
        interactiveMode = mode;
    }


    public void setAntiDistortionEnabled(boolean enabled) {
        antiDistortionEnabled = enabled;
    }


    /** Takes back any drag the user made, to the starting view. */
    public void resetTouch() {
        if (view != null) {
            view.invalidate();
        }
    }

    /** The video's size changed; the texture follows it. */
    public void onTextureResize(float width, float height) {
        if (view != null) {
            view.invalidate();
        }
    }

    /** The player changed (a new source is prepared). */
    public void notifyPlayerChanged() {
        if (view != null) {
            view.invalidate();
        }
    }

    public void addPlugin(MDAbsPlugin plugin) {
        plugins.add(plugin);
    }

    public MDAbsPlugin findHotspotByTag(String tag) {
        for (MDAbsPlugin plugin : plugins) {
            if (tag != null && tag.equals(plugin.getTag())) {
                return plugin;
            }
        }
        return null;
    }

    /**
     * In this stub resume and pause just flip a flag; the library also resumes or pauses its GL
     * view and motion sensors.
     */
    public void onResume(Context context) {
        resumed = true;
    }

    public void onPause(Context context) {
        resumed = false;
    }


    public void onOrientationChanged(Activity activity) {
        if (view != null) {
            view.requestLayout();
        }
    }

    public void onDestroy() {
        plugins.clear();
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    public static class Builder {
        private final Activity activity;
        private int displayMode = DISPLAY_MODE_NORMAL;
        private int interactiveMode = INTERACTIVE_MODE_MOTION;
        private IOnSurfaceReadyCallback surfaceReadyCallback;
        private INotSupportCallback notSupportCallback;
        private MDPinchConfig pinchConfig;
        private boolean pinchEnabled;
        private MD360DirectorFactory directorFactory;
        private BarrelDistortionConfig barrelDistortionConfig;
        private IGestureListener gestureListener;
        private InteractiveModeManager.OrientationListener orientationListener;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder displayMode(int displayMode) {
            this.displayMode = displayMode;
            return this;
        }

        public Builder interactiveMode(int interactiveMode) {
            this.interactiveMode = interactiveMode;
            return this;
        }

        public Builder asVideo(IOnSurfaceReadyCallback callback) {
            this.surfaceReadyCallback = callback;
            return this;
        }

        /**
         * The callback is stored but never called in this stub; the library calls it when the
         * chosen interactive mode is not supported by the device.
         */
        public Builder ifNotSupport(INotSupportCallback callback) {
            this.notSupportCallback = callback;
            return this;
        }

        public Builder pinchConfig(MDPinchConfig config) {
            this.pinchConfig = config;
            return this;
        }

        public Builder pinchEnabled(boolean enabled) {
            this.pinchEnabled = enabled;
            return this;
        }

        public Builder directorFactory(MD360DirectorFactory factory) {
            this.directorFactory = factory;
            return this;
        }

        public Builder barrelDistortionConfig(BarrelDistortionConfig config) {
            this.barrelDistortionConfig = config;
            return this;
        }

        public Builder listenGesture(IGestureListener listener) {
            this.gestureListener = listener;
            return this;
        }

        public Builder listenOrientation(InteractiveModeManager.OrientationListener listener) {
            this.orientationListener = listener;
            return this;
        }

        public MDVRLibrary build(View view) {
            return new MDVRLibrary(this, view);
        }
    }
}

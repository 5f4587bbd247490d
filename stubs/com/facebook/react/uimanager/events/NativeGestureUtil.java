// Stand-in for React Native's NativeGestureUtil (the React Native runtime is a host that is not
// rebuilt): tells JS touch handling that a native view took over a gesture. No JS root view
// handles touches here, so there is no one to tell.
package com.facebook.react.uimanager.events;

import android.view.MotionEvent;
import android.view.View;

public final class NativeGestureUtil {

    private NativeGestureUtil() {
    }

    public static void notifyNativeGestureStarted(View view, MotionEvent event) {
    }
}

// Stand-in for React Native's PixelUtil (the React Native runtime is a host that is not
// rebuilt): converts between JS's density-independent units and pixels.
package com.facebook.react.uimanager;

import android.content.res.Resources;

public final class PixelUtil {

    private PixelUtil() {
    }

    public static float toPixelFromDIP(float value) {
        return value * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float toPixelFromDIP(double value) {
        return toPixelFromDIP((float) value);
    }

    public static float toDIPFromPixel(float value) {
        return value / Resources.getSystem().getDisplayMetrics().density;
    }
}

// Stand-in for Yoga's YogaConstants (React Native's layout engine, part of the React Native
// runtime, a host that is not rebuilt): an undefined layout value is NaN.
package com.facebook.yoga;

public final class YogaConstants {

    public static final float UNDEFINED = Float.NaN;

    private YogaConstants() {
    }

    public static boolean isUndefined(float value) {
        return Float.compare(value, UNDEFINED) == 0;
    }
}

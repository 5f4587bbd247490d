// Stand-in for the MD360Player4Android VR renderer (a VR player host that is not rebuilt; nothing is rendered):
// the lens distortion used in glass mode.
package com.asha.vrlib.model;

public class BarrelDistortionConfig {
    private boolean defaultEnabled;
    private float scale = 1f;

    public BarrelDistortionConfig setDefaultEnabled(boolean defaultEnabled) {
        this.defaultEnabled = defaultEnabled;
        return this;
    }

    public BarrelDistortionConfig setScale(float scale) {
        this.scale = scale;
        return this;
    }

    public boolean isDefaultEnabled() {
        return defaultEnabled;
    }

    public float getScale() {
        return scale;
    }
}

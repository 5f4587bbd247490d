// Stand-in for the MD360Player4Android VR renderer (a VR player host that is not rebuilt; nothing is rendered):
// the zoom range and sensitivity of a pinch.
package com.asha.vrlib.model;

public class MDPinchConfig {
    private float min = 1f;
    private float max = 5f;
    private float sensitivity = 3f;

    public MDPinchConfig setMin(float min) {
        this.min = min;
        return this;
    }

    public MDPinchConfig setMax(float max) {
        this.max = max;
        return this;
    }

    public MDPinchConfig setSensitivity(float sensitivity) {
        this.sensitivity = sensitivity;
        return this;
    }



}

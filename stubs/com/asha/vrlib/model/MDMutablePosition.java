// Stand-in for the MD360Player4Android VR renderer (a VR player host that is not rebuilt; nothing is rendered):
// where a hotspot sits in the scene.
package com.asha.vrlib.model;

public class MDMutablePosition {
    private float x;
    private float y;
    private float z;

    public static MDMutablePosition newInstance() {
        return new MDMutablePosition();
    }

    public MDMutablePosition setX(float x) {
        this.x = x;
        return this;
    }

    public MDMutablePosition setY(float y) {
        this.y = y;
        return this;
    }

    public MDMutablePosition setZ(float z) {
        this.z = z;
        return this;
    }



}

// Stand-in for the MD360Player4Android VR renderer (a VR player host that is not rebuilt; nothing is rendered):
// the camera of one eye, with its pitch.
package com.asha.vrlib;

public class MD360Director {

    private final float pitch;

    private MD360Director(Builder builder) {
        pitch = builder.pitch;
    }


    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private float pitch;

        public Builder setPitch(float pitch) {
            this.pitch = pitch;
            return this;
        }

        public MD360Director build() {
            return new MD360Director(this);
        }
    }
}

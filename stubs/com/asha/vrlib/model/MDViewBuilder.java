// Stand-in for the MD360Player4Android VR renderer (a VR player host that is not rebuilt; nothing is rendered):
// what a view hotspot shows (an Android view at a texture size), its size and place in the
// scene, and its tag.
package com.asha.vrlib.model;

import android.view.View;

public class MDViewBuilder {
    public View view;
    public int textureWidth;
    public int textureHeight;
    public float width;
    public float height;
    public MDMutablePosition position;
    public String tag;

    public static MDViewBuilder create() {
        return new MDViewBuilder();
    }

    public MDViewBuilder provider(View view, int textureWidth, int textureHeight) {
        this.view = view;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        return this;
    }

    public MDViewBuilder size(float width, float height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public MDViewBuilder position(MDMutablePosition position) {
        this.position = position;
        return this;
    }

    public MDViewBuilder tag(String tag) {
        this.tag = tag;
        return this;
    }
}

// Stand-in for the MD360Player4Android VR renderer (a VR player host that is not rebuilt; nothing is rendered):
// something drawn in the scene, told each frame with the eye's camera.
package com.asha.vrlib.plugins;

import com.asha.vrlib.MD360Director;

public abstract class MDAbsPlugin {

    public abstract void renderer(int index, int width, int height, MD360Director director);

    public abstract String getTag();
}

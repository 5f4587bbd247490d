// Stand-in for the MD360Player4Android VR renderer (a VR player host that is not rebuilt; nothing is rendered):
// the ways the scene follows the user: by the device's motion, by touch, or both.
package com.asha.vrlib.strategy.interactive;

public final class InteractiveModeManager {

    private InteractiveModeManager() {
    }

    /** Told the head's angles (degrees) as the device moves. */
    public interface OrientationListener {
        void onOrientationChanged(double yaw, double pitch, double roll);
    }
}

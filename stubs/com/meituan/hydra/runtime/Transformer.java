// Stand-in for the plugin runtime's resource transformer. Here the module runs in the host's own
// package, so there is nothing to translate: inflaters and resources are used as they are, ids are
// looked up in the package named, and transitions go straight to the activity.
package com.meituan.hydra.runtime;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;

public final class Transformer {

    private Transformer() {
    }

    /** Registers an inflater that a class of the module uses; nothing to change here. */
    public static void collectInflater(String owner, LayoutInflater inflater) {
    }

    /** Registers the resources that a class of the module uses; nothing to change here. */
    public static void collectResources(String owner, Resources resources) {
    }

    /** The resource id of the name, type and package; 0 when there is none. */
    public static int resources_getIdentifier(Resources resources, String name, String type, String packageName,
            String pluginPackage, ClassLoader classLoader) {
        if (resources == null || name == null) {
            return 0;
        }
        return resources.getIdentifier(name, type, packageName);
    }

    /** Sets the activity's transition; a negative id means no animation for that side. */
    public static void activity_overridePendingTransition(Activity activity, int enterAnim, int exitAnim) {
        if (activity != null) {
            activity.overridePendingTransition(enterAnim < 0 ? 0 : enterAnim, exitAnim < 0 ? 0 : exitAnim);
        }
    }
}

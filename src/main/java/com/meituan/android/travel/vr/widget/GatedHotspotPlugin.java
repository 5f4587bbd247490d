/*
 * Wraps an MDView hotspot so that its rendering can be switched on and off at run time:
 * renderer(...) forwards to the parent only while enabled is true. Construction and rendering each
 * first ask PatchProxy whether a patch is registered through changeQuickRedirect and, if so, hand
 * the call to it instead.
 */
package com.meituan.android.travel.vr.widget;

import com.asha.vrlib.model.MDViewBuilder;
import com.asha.vrlib.plugins.hotspot.MDView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Hotspot plugin whose renderer(...) can be switched off through the enabled flag.
 */
public final class GatedHotspotPlugin extends MDView {

    /**
     * Static hook handed to PatchProxy in every method of this class to look up a patch for that
     * method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Defaults to false, so renderer(...) does nothing until a caller sets this to true.
     */
    public boolean enabled;

    public GatedHotspotPlugin(MDViewBuilder model) {
        super(model);
        // The parent constructor has already run by this point, so a patch can only add behaviour
        // after it.
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, "d2d193f9b9ab09cb5e9e571e4b77a5d7", 6917529027641081856L, new Class[]{MDViewBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, false, "d2d193f9b9ab09cb5e9e571e4b77a5d7", new Class[]{MDViewBuilder.class}, Void.TYPE);
        }
    }

    // Delegates to the parent only while enabled.
    @Override
    public final void renderer(int w, int h, int i, com.asha.vrlib.MD360Director callback) {
        // When a patch takes the call, the enabled check below is skipped and the patch alone
        // decides whether anything is drawn.
        if (PatchProxy.isSupport(new Object[]{new Integer(w), new Integer(h), new Integer(i), callback}, this, changeQuickRedirect, false, "3ae659e8c1955207c5abbf11e7d0cdd0", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, com.asha.vrlib.MD360Director.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(w), new Integer(h), new Integer(i), callback}, this, changeQuickRedirect, false, "3ae659e8c1955207c5abbf11e7d0cdd0", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, com.asha.vrlib.MD360Director.class}, Void.TYPE);
        } else {
            if (enabled) {
                super.renderer(w, h, i, callback);
            }
        }

    }
}

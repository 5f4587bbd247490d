// Stand-in for the MD360Player4Android VR renderer (a VR player host that is not rebuilt; nothing is rendered):
// a hotspot that shows an Android view; invalidate takes in the view's new look.
package com.asha.vrlib.plugins.hotspot;

import com.asha.vrlib.model.MDViewBuilder;
import com.asha.vrlib.plugins.MDAbsPlugin;

public abstract class MDAbsView extends MDAbsPlugin {

    protected final MDViewBuilder builder;

    public MDAbsView(MDViewBuilder builder) {
        this.builder = builder;
    }

    public void invalidate() {
        if (builder.view != null) {
            builder.view.invalidate();
        }
    }


    @Override
    public String getTag() {
        return builder.tag;
    }
}

// Stand-in for the MD360Player4Android VR renderer (a VR player host that is not rebuilt; nothing is rendered):
// a view hotspot.
package com.asha.vrlib.plugins.hotspot;

import com.asha.vrlib.MD360Director;
import com.asha.vrlib.model.MDViewBuilder;

public class MDView extends MDAbsView {

    public MDView(MDViewBuilder builder) {
        super(builder);
    }

    @Override
    public void renderer(int index, int width, int height, MD360Director director) {
    }

}

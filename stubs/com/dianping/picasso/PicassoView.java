package com.dianping.picasso;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stands in for PicassoView of the Dianping dynamic-layout (Picasso) library of the larger app:
 * the view a dynamic layout is rendered into. The layout engine is not rebuilt, so it stays empty.
 */
public class PicassoView extends FrameLayout {

    public PicassoView(Context context) {
        super(context);
    }
}

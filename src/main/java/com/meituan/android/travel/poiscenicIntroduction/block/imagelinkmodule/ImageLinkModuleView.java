/*
 * A LinearLayout that stores one ImageLinkClickListener, set through setOnClickListener.
 */
package com.meituan.android.travel.poiscenicIntroduction.block.imagelinkmodule;

import android.widget.LinearLayout;

public class ImageLinkModuleView extends LinearLayout {
    private ImageLinkModuleView.ImageLinkClickListener clickListener;

    /**
     * Overloads rather than overrides View.setOnClickListener, because the parameter type differs;
     * a View.OnClickListener still goes to the platform method.
     */
    public void setOnClickListener(ImageLinkModuleView.ImageLinkClickListener listener) {
        this.clickListener = listener;
    }

    protected ImageLinkModuleView() {
        super(null);
    }

    public interface ImageLinkClickListener {
        void onClick();
    }
}

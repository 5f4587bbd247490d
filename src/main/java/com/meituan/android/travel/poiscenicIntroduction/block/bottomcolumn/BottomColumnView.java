/*
 * A LinearLayout that keeps two independent callbacks, one for asking and one for booking, each
 * stored by its own setter.
 */
package com.meituan.android.travel.poiscenicIntroduction.block.bottomcolumn;

import android.widget.LinearLayout;

public class BottomColumnView extends LinearLayout {
    private BottomColumnView.BottomColumnClickListener askClickListener;
    private BottomColumnView.BottomColumnClickListener bookingClickListener;

    /**
     * Replaces any earlier ask callback; passing null clears it.
     */
    public void setOnAskClickListener(BottomColumnView.BottomColumnClickListener listener) {
        this.askClickListener = listener;
    }

    public void setOnBookingClickListener(BottomColumnView.BottomColumnClickListener listener) {
        this.bookingClickListener = listener;
    }

    protected BottomColumnView() {
        super(null);
    }

    /**
     * A no-argument callback type shared by both setters.
     */
    public interface BottomColumnClickListener {
        void onClick();
    }
}

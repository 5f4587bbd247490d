package com.meituan.hplus.cityselect;

import android.view.View;

/**
 * Holds the callback a city search box calls when its text field gains or loses focus.
 */
public final class InOperationModel {

    private InOperationModel() {
    }

    public interface fragment {
        void onSearchFocusChange(View view, boolean hasFocus);
    }
}

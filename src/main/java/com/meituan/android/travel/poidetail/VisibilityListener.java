package com.meituan.android.travel.poidetail;

/**
 * Told when the detail page's top bar is turned on or off (while the header video fills the
 * screen it is off).
 */
public interface VisibilityListener {
    void onToggled(boolean enabled);
}

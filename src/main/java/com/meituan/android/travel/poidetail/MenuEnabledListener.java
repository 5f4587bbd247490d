package com.meituan.android.travel.poidetail;

/**
 * A page whose options menu can be switched off while something covers it (a full-screen video);
 * switching it off also closes the page's dialogs and clears the action bar.
 */
public interface MenuEnabledListener {
    void setMenuEnabled(boolean enabled);
}

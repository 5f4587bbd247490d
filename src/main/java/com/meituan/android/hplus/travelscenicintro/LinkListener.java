package com.meituan.android.hplus.travelscenicintro;

/**
 * Opens a link tapped in the intro content.
 */
public interface LinkListener {
    void onLinkClick(String uri);
}

package com.meituan.android.travel.hoteltrip.dealdetail.titlebar.titlebar;

/**
 * Lets a title-bar component show or hide itself and replace its title text.
 */
public interface FavorCallback {
    void setVisible(boolean visible);

    void setTitleText(String text);
}

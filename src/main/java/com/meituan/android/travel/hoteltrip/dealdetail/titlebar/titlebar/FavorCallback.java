package com.meituan.android.travel.hoteltrip.dealdetail.titlebar.titlebar;

/**
 * Tells the title bar how a favorite request ended: the new favored state, or the error message.
 */
public interface FavorCallback {
    void onFavorResult(boolean favored);

    void onFavorError(String message);
}

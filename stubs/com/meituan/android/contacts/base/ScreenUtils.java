// Stand-in for the contacts module's ScreenUtils (another module of the larger app, not rebuilt):
// density-independent pixels to pixels, by the screen's density.
package com.meituan.android.contacts.base;

import android.content.res.Resources;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}

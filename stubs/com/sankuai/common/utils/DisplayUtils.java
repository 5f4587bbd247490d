// Stand-in for the common utils library's DisplayUtils: dp to pixels on the context's display.
package com.sankuai.common.utils;

import android.content.Context;

public final class DisplayUtils {

    private DisplayUtils() {
    }

    /** The pixels of dp density-independent pixels, rounded. */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}

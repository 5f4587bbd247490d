// Stand-in for the review library's DisplayUtils: dp to pixels on the context's display.
package com.sankuai.meituan.review.common;

import android.content.Context;

public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

// Stand-in for the review library's DimenUtils: dp to pixels on the context's display.
package com.sankuai.meituan.review.common;

import android.content.Context;

public final class DimenUtils {

    private DimenUtils() {
    }

    public static int dp2px(Context context, int dp) {
        return DisplayUtils.dp2px(context, dp);
    }
}

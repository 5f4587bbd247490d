// Stand-in for the review library's ImageLoadConfig: where pictures are loaded for and the largest
// width they are loaded at.
package com.sankuai.meituan.review.image.common;

import android.content.Context;

public class ImageLoadConfig {
    final Context context;
    final int maxWidth;

    public ImageLoadConfig(Context context, int maxWidth) {
        this.context = context;
        this.maxWidth = maxWidth;
    }
}

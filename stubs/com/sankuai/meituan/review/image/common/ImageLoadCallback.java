// Stand-in for the review library's ImageLoadCallback: told when a picture has been loaded.
package com.sankuai.meituan.review.image.common;

import android.graphics.Bitmap;

public interface ImageLoadCallback {

    void onImageLoaded(Bitmap bitmap);
}

// Stand-in for the review library's ImageLoadUtils: a local picture into an image view through an
// ImageLoader, the placeholder when there is none.
package com.sankuai.meituan.review.image.common;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

public final class ImageLoadUtils {

    private ImageLoadUtils() {
    }

    /** Shows the picture at uri (placeholder for an empty one) in view, at most size pixels; crop fills the view. */
    public static void loadImage(Context context, ImageLoader loader, String uri, int placeholder, ImageView view, int size, boolean crop) {
        view.setScaleType(crop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        if (TextUtils.isEmpty(uri) || loader == null) {
            if (placeholder != 0) view.setImageResource(placeholder);
            return;
        }
        loader.setPlaceholder(placeholder);
        loader.load(Uri.parse(uri), view, size);
    }
}

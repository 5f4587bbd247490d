// Stand-in for the review library's ReviewImageLoader: local pictures into image views (scaled to
// the config's width, turned by their rotation), and the full-size URL of a picture.
package com.sankuai.meituan.review.image.common;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.sankuai.meituan.review.utils.BitmapUtils;
import com.squareup.picasso.Callback;

public final class ReviewImageLoader {

    private ReviewImageLoader() {
    }

    /** Puts the picture at uri in view and shows the view (placeholder meanwhile and on failure), then tells callback. */
    public static void loadLocalImage(ImageLoadConfig config, Uri uri, ImageView view, int placeholder, int rotation, Callback callback) {
        if (placeholder != 0) view.setImageResource(placeholder);
        Bitmap bitmap = uri == null ? null : BitmapUtils.decodeScaledBitmap(config.context, uri, config.maxWidth, Integer.MAX_VALUE);
        if (bitmap == null) {
            if (callback != null) callback.onError();
            return;
        }
        if (rotation % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        view.setImageBitmap(bitmap);
        view.setVisibility(View.VISIBLE);
        if (callback != null) callback.onSuccess();
    }

    /** The URL of the picture at its own size: a "/w.h/" size slot is left out. */
    public static String formatImageUrl(String url) {
        return url == null ? null : url.replace("/w.h/", "/");
    }
}

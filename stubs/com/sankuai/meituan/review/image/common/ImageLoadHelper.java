// Stand-in for the review library's ImageLoadHelper: pictures by URL into image views through
// Picasso, and the full-size URL of a picture.
package com.sankuai.meituan.review.image.common;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public final class ImageLoadHelper {

    private ImageLoadHelper() {
    }

    public static void loadImage(Context context, Picasso picasso, String url, int placeholder, ImageView view) {
        if (TextUtils.isEmpty(url)) {
            if (placeholder != 0) view.setImageResource(placeholder);
            return;
        }
        if (placeholder != 0) {
            picasso.load(url).placeholder(placeholder).error(placeholder).into(view);
        } else {
            picasso.load(url).into(view);
        }
    }

    public static String toImageUrl(String url) {
        return ReviewImageLoader.formatImageUrl(url);
    }
}

// Stand-in for the review library's ImageLoader: thumbnails of local pictures (content or file
// URIs) no larger than its size, shown in image views, with a placeholder.
package com.sankuai.meituan.review.image.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.sankuai.meituan.review.utils.BitmapUtils;

public class ImageLoader {
    private final Context context;
    private final int size;
    private int placeholder;

    public ImageLoader(Context context, int size) {
        this.context = context;
        this.size = size;
    }

    public void setPlaceholder(int placeholder) {
        this.placeholder = placeholder;
    }

    /** Shows the picture at uri in view at most size x size (or the given size when above 0). */
    public void load(Uri uri, ImageView view, int size) {
        int edge = size > 0 ? size : this.size;
        Bitmap bitmap = uri == null ? null : BitmapUtils.decodeScaledBitmap(context, uri, edge, edge);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
    }
}

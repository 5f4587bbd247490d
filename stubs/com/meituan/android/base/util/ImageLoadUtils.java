// Stand-in for the larger app's image loading helper (the same as ImageUrlUtils).
package com.meituan.android.base.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public final class ImageLoadUtils {

    private ImageLoadUtils() {
    }

    public static String formatImageUrl(String url) {
        return ImageUrlUtils.formatImageUrl(url);
    }

    public static String formatUrl(String url) {
        return ImageUrlUtils.formatImageUrl(url);
    }

    public static String getImageUrl(String url) {
        return ImageUrlUtils.formatImageUrl(url);
    }

    /** A large image: the original. */
    public static String getLargeImageUrl(String url) {
        return ImageUrlUtils.getOriginalUrl(url);
    }

    public static String buildImageUrl(String url, String size) {
        return ImageUrlUtils.applySize(url, size);
    }

    public static void loadImage(Context context, Picasso picasso, String url, int placeholder, ImageView imageView) {
        ImageUrlUtils.loadImage(context, picasso, url, placeholder, imageView);
    }

    public static void loadImage(Context context, Picasso picasso, String url, Drawable placeholder, ImageView imageView) {
        ImageUrlUtils.loadImage(context, picasso, url, placeholder, imageView);
    }

    public static void loadImage(Context context, Picasso picasso, String url, int placeholder, ImageView imageView,
            boolean fade) {
        ImageUrlUtils.loadImage(context, picasso, url, placeholder, imageView, fade);
    }

    public static void loadImage(Context context, Picasso picasso, String url, int placeholder, ImageView imageView,
            int width, int height, boolean fade) {
        ImageUrlUtils.loadImage(context, picasso, url, placeholder, imageView, width, height, fade);
    }

    public static void loadImageWithOptions(Context context, Picasso picasso, String url, int placeholder,
            ImageView imageView, boolean fade, boolean fitCenterCrop) {
        ImageUrlUtils.loadImage(context, picasso, url, placeholder, imageView, fade, fitCenterCrop);
    }
}

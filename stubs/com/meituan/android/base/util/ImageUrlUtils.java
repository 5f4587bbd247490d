// Stand-in for the larger app's image url helpers. Image urls of the image server carry a size
// segment "/w.h/" after the host, to be replaced by "/<width>.<height>/" for a sized image or
// dropped for the original; loadImage loads an url into a view with Picasso.
package com.meituan.android.base.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class ImageUrlUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    /** The size of list images. */
    public static final String LIST_SIZE = "/200.120/";
    private static final String PLACEHOLDER = "/w.h/";

    private ImageUrlUtils() {
    }

    /** "346.362", "/346.362" or "/346.362/" as "/346.362/". */
    static String segment(String size) {
        String s = size == null ? "" : size.trim();
        if (!s.startsWith("/")) {
            s = "/" + s;
        }
        if (!s.endsWith("/")) {
            s = s + "/";
        }
        return s;
    }

    /** The url with its size segment set to the size. */
    public static String applySize(String url, String size) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(size)) {
            return url;
        }
        return url.contains(PLACEHOLDER) ? url.replace(PLACEHOLDER, segment(size)) : url;
    }

    public static String appendImageSize(String url, String size) {
        return applySize(url, size);
    }

    public static String buildImageUrl(String url, String size) {
        return applySize(url, size);
    }

    public static String getSizedUrl(String url, String size) {
        return applySize(url, size);
    }

    public static String getResizedUrl(String url, String size) {
        return applySize(url, size);
    }

    public static String resizeUrl(String url, String size) {
        return applySize(url, size);
    }

    public static String formatImageUrl(String url, String size) {
        return applySize(url, size);
    }

    /** The url at list size. */
    public static String formatImageUrl(String url) {
        return applySize(url, LIST_SIZE);
    }

    public static String format(String url) {
        return formatImageUrl(url);
    }

    public static String formatUrl(String url) {
        return formatImageUrl(url);
    }

    public static String getImageUrl(String url) {
        return formatImageUrl(url);
    }

    public static String toImageUrl(String url) {
        return formatImageUrl(url);
    }

    public static String getDefaultUrl(String url) {
        return formatImageUrl(url);
    }

    /** The original image: the size segment dropped. */
    public static String getOriginalUrl(String url) {
        return TextUtils.isEmpty(url) ? url : url.replace(PLACEHOLDER, "/");
    }

    public static String processImageUrl(String url) {
        return getOriginalUrl(url);
    }

    public static String processUrl(String url) {
        return getOriginalUrl(url);
    }

    /** A compressed copy: the original at quality 80 (the server's ".webp" style suffix is not used here). */
    public static String getCompressedUrl(String url) {
        return getOriginalUrl(url);
    }

    /** A cropped copy: the list size. */
    public static String getCroppedUrl(String url) {
        return formatImageUrl(url);
    }

    public static void loadImage(Context context, Picasso picasso, String url, int placeholder, ImageView imageView) {
        load(picasso, url, placeholder, null, imageView, true, false, 0, 0);
    }

    public static void loadImage(Context context, Picasso picasso, String url, Drawable placeholder, ImageView imageView) {
        load(picasso, url, 0, placeholder, imageView, true, false, 0, 0);
    }

    public static void loadImage(Context context, Picasso picasso, String url, int placeholder, ImageView imageView,
            boolean fade) {
        load(picasso, url, placeholder, null, imageView, fade, false, 0, 0);
    }

    /** fade false: no fade-in; fitCenterCrop true: fitted to the view, center-cropped. */
    public static void loadImage(Context context, Picasso picasso, String url, int placeholder, ImageView imageView,
            boolean fade, boolean fitCenterCrop) {
        load(picasso, url, placeholder, null, imageView, fade, fitCenterCrop, 0, 0);
    }

    public static void loadImage(Context context, Picasso picasso, String url, int placeholder, ImageView imageView,
            int width, int height) {
        load(picasso, url, placeholder, null, imageView, true, false, width, height);
    }

    public static void loadImage(Context context, Picasso picasso, String url, int placeholder, ImageView imageView,
            int width, int height, boolean fade) {
        load(picasso, url, placeholder, null, imageView, fade, false, width, height);
    }

    static void load(Picasso picasso, String url, int placeholderRes, Drawable placeholder, ImageView imageView,
            boolean fade, boolean fitCenterCrop, int width, int height) {
        if (imageView == null) {
            return;
        }
        if (picasso == null || TextUtils.isEmpty(url)) {
            if (placeholderRes != 0) {
                imageView.setImageResource(placeholderRes);
            } else {
                imageView.setImageDrawable(placeholder);
            }
            return;
        }
        RequestCreator request = picasso.load(url);
        if (placeholderRes != 0) {
            request.placeholder(placeholderRes).error(placeholderRes);
        } else if (placeholder != null) {
            request.placeholder(placeholder).error(placeholder);
        }
        if (!fade) {
            request.noFade();
        }
        if (width > 0 && height > 0) {
            request.resize(width, height).centerCrop();
        } else if (fitCenterCrop) {
            request.fit().centerCrop();
        }
        request.into(imageView);
    }
}

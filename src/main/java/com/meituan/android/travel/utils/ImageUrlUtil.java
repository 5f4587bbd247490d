/*
 * Builds sized image URLs through ImageUrlUtils2.ImageUrlBuilder: icons at 24 by 24 dp, list cells
 * at 110 by 80 dp, each converted to pixels for this screen, and banners at the full screen width.
 */
package com.meituan.android.travel.utils;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Image URLs sized for where the image is shown: icons, cells of a list and full-width banners.
 */
public final class ImageUrlUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageUrlUtil() {
    }

    private static String sized(String url, int widthDp, int heightDp) {
        ImageUrlUtils2.ImageUrlBuilder builder = new ImageUrlUtils2.ImageUrlBuilder(url);
        builder.width = CollectionUtils2.dp2px(widthDp);
        builder.height = CollectionUtils2.dp2px(heightDp);
        return builder.buildUrl();
    }

    public static String getIconUrl(String url) {
        return sized(url, 24, 24);
    }

    public static String getCellImageUrl(String url) {
        return sized(url, 110, 80);
    }

    public static String getBannerUrl(String url) {
        ImageUrlUtils2.ImageUrlBuilder builder = new ImageUrlUtils2.ImageUrlBuilder(url);
        // Only the width is set for banners; the height field is left as the builder started it.
        builder.width = CollectionUtils2.getScreenWidth();
        return builder.buildUrl();
    }
}

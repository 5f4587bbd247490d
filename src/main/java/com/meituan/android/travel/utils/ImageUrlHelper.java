package com.meituan.android.travel.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Image URLs as the image server takes them.
 */
public final class ImageUrlHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageUrlHelper() {
    }

    /**
     * Drops the "/w.h/" size placeholder, so the server sends the image at its own size; an empty
     * URL stays empty.
     */
    public static String normalizeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url.replace("/w.h/", "/");
    }
}

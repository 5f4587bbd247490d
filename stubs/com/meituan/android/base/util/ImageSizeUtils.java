// Stand-in for the larger app's image url helper: puts a size segment ("/200.120/") in place of
// the one the url has after its host ("/w.h/").
package com.meituan.android.base.util;

import android.text.TextUtils;

public final class ImageSizeUtils {

    private ImageSizeUtils() {
    }

    public static String replaceSize(String url, String size) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(size)) {
            return url;
        }
        return url.replaceFirst("/w\\.h/", "/" + size + "/");
    }
}

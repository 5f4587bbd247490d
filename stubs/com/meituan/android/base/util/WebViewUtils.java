// Stand-in for the larger app's web view helpers.
package com.meituan.android.base.util;

import android.webkit.WebView;

public final class WebViewUtils {

    private WebViewUtils() {
    }

    /** Nothing to do when a page finishes: the host's page hooks are not rebuilt. */
    public static void onPageFinished(WebView webView, String url) {
    }

    /** Whether a console message is the host's own and should not reach the page: never here. */
    public static boolean interceptConsoleMessage(String url, String message) {
        return false;
    }
}

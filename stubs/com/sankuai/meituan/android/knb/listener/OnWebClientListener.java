// Stand-in for the web container's OnWebClientListener: told how a page of a web container loads.
package com.sankuai.meituan.android.knb.listener;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;

public interface OnWebClientListener {

    /** True when the listener handles url instead of the page. */
    boolean shouldOverrideUrlLoading(String url);

    void onPageStarted(String url, Bitmap favicon);

    void onPageFinished(String url);

    void onReceivedError(int errorCode, String description, String failingUrl);

    void onReceivedSslError(SslErrorHandler handler, SslError error);
}

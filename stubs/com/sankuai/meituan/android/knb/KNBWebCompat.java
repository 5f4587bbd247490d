// Stand-in for the web container's KNBWebCompat: a fragment's web page, its container settings and
// its listeners.
package com.sankuai.meituan.android.knb;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sankuai.meituan.android.knb.listener.OnProgressChangeListener;
import com.sankuai.meituan.android.knb.listener.OnWebClientListener;

public class KNBWebCompat {

    /** How the container frames the page. */
    public static class WebSettings {
        private boolean titleBarVisible = true;

        /** The container shows no title bar of its own. */
        public void invisibleTitleBar() {
            // This only sets a flag that nothing in this stub reads, so the page looks the same
            // either way, while the real container hides its title bar.
            titleBarVisible = false;
        }
    }

    private final WebSettings webSettings = new WebSettings();
    private OnProgressChangeListener progressChangeListener;
    private OnWebClientListener webClientListener;

    public WebSettings getWebSettings() {
        return webSettings;
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.progressChangeListener = listener;
    }

    public void setOnWebClientListener(OnWebClientListener listener) {
        this.webClientListener = listener;
    }

    /** Makes webView report to the listeners. */
    void attach(WebView webView) {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressChangeListener != null) progressChangeListener.onProgressChanged(newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return webClientListener != null && webClientListener.shouldOverrideUrlLoading(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (webClientListener != null) webClientListener.onPageStarted(url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (webClientListener != null) webClientListener.onPageFinished(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (webClientListener != null) webClientListener.onReceivedError(errorCode, description, failingUrl);
            }
        });
    }
}

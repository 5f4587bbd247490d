// Stand-in for the larger app's web container fragment: a web view that loads the "url" argument;
// back goes back in its history first.
package com.meituan.android.base.knb;

import android.os.Bundle;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sankuai.meituan.android.knb.listener.OnWebClientListener;

public class KNBFragment extends Fragment {

    private WebView webView;
    private WebViewClient webHandler;
    private OnWebClientListener webClientListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        webHandler = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return webClientListener != null && webClientListener.shouldOverrideUrlLoading(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (webClientListener != null) {
                    webClientListener.onPageStarted(url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (webClientListener != null) {
                    webClientListener.onPageFinished(url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (webClientListener != null) {
                    webClientListener.onReceivedError(errorCode, description, failingUrl);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (webClientListener != null) {
                    webClientListener.onReceivedSslError(handler, error);
                } else {
                    handler.cancel();
                }
            }
        };
        webView.setWebViewClient(webHandler);
        String url = getArguments() == null ? null : getArguments().getString("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        return webView;
    }

    /** The client that handles the web view's pages; null until the view exists. */
    public WebViewClient getWebHandler() {
        return webHandler;
    }

    /** Told how the pages load. */
    public void setOnWebClientListener(OnWebClientListener listener) {
        this.webClientListener = listener;
    }

    public WebView getWebView() {
        return webView;
    }

    /** Goes back in the web history; false when there is nothing to go back to. */
    public boolean onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}

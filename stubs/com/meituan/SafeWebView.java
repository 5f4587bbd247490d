// Stand-in for the larger app's hardened WebView (another module, not rebuilt): a WebView that
// takes away the JS interfaces the system adds on its own, so a page reaches only those the app
// adds.
package com.meituan;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class SafeWebView extends WebView {

    public SafeWebView(Context context) {
        super(context);
        removeSystemInterfaces();
    }

    public SafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        removeSystemInterfaces();
    }

    public SafeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        removeSystemInterfaces();
    }

    private void removeSystemInterfaces() {
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
    }
}

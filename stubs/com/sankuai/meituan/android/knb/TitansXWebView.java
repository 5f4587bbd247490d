// Stand-in for the web container's TitansXWebView: a plain WebView (the container's bridges are
// not rebuilt).
package com.sankuai.meituan.android.knb;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class TitansXWebView extends WebView {

    public TitansXWebView(Context context) {
        super(context);
    }

    public TitansXWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for the larger app's web JS bridge (another module, not rebuilt): told when a page
// changes its web view's bars and behaviour.
package com.meituan.android.mtnb.basicBusiness.webview;

public interface OnWebviewChangedListener {

    void onNavigationBarHidden(int hidden);

    void onBackgroundColorChange(int color);

    void onScrollEnableChanged(int enabled);

    void onBouncesEnableChanged(int enabled);

    void onStatusBarStyleChanged(int style);
}

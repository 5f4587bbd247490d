// Stand-in for the web container's view callbacks: what a page asks of the screen around it.
package com.meituan.android.interfaces;

import java.util.List;

public interface JsViewListener {

    void onOpen(String url, String params);

    void onClose(String params);

    void onSetHtmlTitle(String title, String params);

    void onSetTitle(String title, String params);

    void onSetIcon(List<JsIconItem> icons);

    void onNavigationBarHidden(int hidden);

    void onBackgroundColorChange(int color);

    void onScrollEnableChanged(int enabled);

    void onBouncesEnableChanged(int enabled);

    void onStatusBarStyleChanged(int style);
}

// Stand-in for React Native's ReactScrollViewHelper (the React Native runtime is a host that is
// not rebuilt): reads JS's overScrollMode values.
package com.facebook.react.views.scroll;

import android.view.View;

public final class ReactScrollViewHelper {

    private ReactScrollViewHelper() {
    }

    public static int parseOverScrollMode(String jsOverScrollMode) {
        if (jsOverScrollMode == null || jsOverScrollMode.equals("auto")) {
            return View.OVER_SCROLL_IF_CONTENT_SCROLLS;
        } else if (jsOverScrollMode.equals("always")) {
            return View.OVER_SCROLL_ALWAYS;
        } else if (jsOverScrollMode.equals("never")) {
            return View.OVER_SCROLL_NEVER;
        }
        throw new IllegalArgumentException("wrong overScrollMode: " + jsOverScrollMode);
    }
}

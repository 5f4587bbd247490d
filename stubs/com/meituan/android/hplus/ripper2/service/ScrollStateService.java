// Stand-in for the hplus "ripper2" page framework: a named page service that passes a list's
// scrolling (state changes and vertical offsets) to the page's listener.
package com.meituan.android.hplus.ripper2.service;

import android.view.View;

public class ScrollStateService {

    public interface ScrollListener {
        void onScrolled(View view, int offset);

        void onScrollStateChanged(View view, int state);
    }

    private ScrollListener listener;

    public void setScrollListener(ScrollListener listener) {
        this.listener = listener;
    }

    public void onScrolled(View view, int offset) {
        if (listener != null) {
            listener.onScrolled(view, offset);
        }
    }

    public void onScrollStateChanged(View view, int state) {
        if (listener != null) {
            listener.onScrollStateChanged(view, state);
        }
    }
}

/*
 * FrameLayout that stores a pinned view reference, an offset height and a change listener through
 * plain setters and a getter; its protected no-argument constructor hands a null Context to
 * FrameLayout.
 */
package com.meituan.android.travel.widgets;

import android.view.View;
import android.widget.FrameLayout;

public class TravelPinnedViewLayout extends FrameLayout {
    private View pinnedView;//固定视图
    private int offsetHeight;//偏移高度

    private PinnedViewChangeListener listener;

    public void setOnPinnedViewChange(PinnedViewChangeListener listener) {
        this.listener = listener;
    }

    public void setOffsetHeight(int offsetHeight) {
        this.offsetHeight = offsetHeight;
    }

    public View getPinnedView() {
        return pinnedView;
    }

    protected TravelPinnedViewLayout() {
        super(null);
    }

    public interface PinnedViewChangeListener {

    }
}

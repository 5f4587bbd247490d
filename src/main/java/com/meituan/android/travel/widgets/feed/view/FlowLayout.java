package com.meituan.android.travel.widgets.feed.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The flow layout of the feed views: children in lines, wrapping to a new line when one is full,
 * up to a number of lines.
 */
public class FlowLayout extends com.meituan.android.hplus.flowlayout.FlowLayout {
    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

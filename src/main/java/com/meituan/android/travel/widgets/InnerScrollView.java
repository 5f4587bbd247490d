package com.meituan.android.travel.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The scroll view inside a pull to refresh frame.
 */
public class InnerScrollView extends ScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public InnerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * A FrameLayout whose only constructor is protected and passes a null Context upward.
 */
package com.meituan.android.travel.widgets;

import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    protected ShadowLayout() {
        super(null);
    }
}

/*
 * A TextView subclass whose only constructor is protected and passes a null context.
 */
package com.meituan.android.travel.widgets;

import android.widget.TextView;

public class TextViewWithImagePrefix extends TextView {
    protected TextViewWithImagePrefix() {
        super(null);
    }
}

/*
 * Empty LinearLayout subclass with no state or behaviour of its own.
 */
package com.meituan.android.travel.poiscenicIntroduction.block.plaintext;

import android.widget.LinearLayout;

public class PlainTextView extends LinearLayout {
    protected PlainTextView() {
        super(null);
    }
}

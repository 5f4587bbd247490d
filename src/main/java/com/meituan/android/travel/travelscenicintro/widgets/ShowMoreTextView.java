/*
 * TextView subclass that adds no behaviour. Its constructor is protected, which limits creation to
 * subclasses and the package.
 */
package com.meituan.android.travel.travelscenicintro.widgets;

import android.widget.TextView;

public class ShowMoreTextView extends TextView {

    protected ShowMoreTextView() {
        super(null);
    }

}

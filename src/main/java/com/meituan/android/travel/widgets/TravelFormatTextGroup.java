/*
 * A LinearLayout subclass whose only constructor passes a null context.
 */
package com.meituan.android.travel.widgets;

import android.widget.LinearLayout;

public class TravelFormatTextGroup extends LinearLayout {

    protected TravelFormatTextGroup() {
        super(null);
    }
}

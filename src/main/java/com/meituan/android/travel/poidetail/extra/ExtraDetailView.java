/*
 * Plain LinearLayout subclass with no behaviour beyond construction.
 */
package com.meituan.android.travel.poidetail.extra;

import android.widget.LinearLayout;

public class ExtraDetailView extends LinearLayout {
    protected ExtraDetailView() {
        super(null);
    }
}

/*
 * A LinearLayout subclass with no added behaviour; DestinationBlockView uses it as each block's
 * root container.
 */
package com.meituan.android.travel.destinationhomepage.block;

import android.content.Context;
import android.widget.LinearLayout;

public class TravelDestinationModuleLayout extends LinearLayout {

    public TravelDestinationModuleLayout(Context context) {
        super(context);
    }
}

/*
 * A LinearLayout subclass whose only constructor is protected and passes no Context.
 */
package com.meituan.android.travel.block;

import android.widget.LinearLayout;

public class TravelDealBuyNotesBlock extends LinearLayout {
    protected TravelDealBuyNotesBlock() {
        super(null);
    }
}

/*
 * A LinearLayout subclass that adds nothing beyond its protected constructor.
 */
package com.meituan.android.travel.poiscenicIntroduction.block.facilitytraffic;

import android.widget.LinearLayout;

public class FacilityTrafficView extends LinearLayout {
    protected FacilityTrafficView() {
        super(null);
    }
}

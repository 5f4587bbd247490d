/*
 * Declares a FrameLayout subclass whose one protected constructor passes FrameLayout a null
 * Context.
 */
package com.meituan.android.travel.dealdetail.schedule;

import android.widget.FrameLayout;

public class ScheduleDisclaimerBlock extends FrameLayout {
    protected ScheduleDisclaimerBlock() {
        super(null);
    }
}

package com.meituan.android.travel.widgets.guarantee;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The stored settings of the guarantee: the preferences "trip_travel__guarantee" hold, under
 * "trip_travel__guarantee_show_check", whether the guarantee is asked for (true when missing).
 */
public final class GuaranteePreferences {
    public static ChangeQuickRedirect changeQuickRedirect;

    private GuaranteePreferences() {
    }
}

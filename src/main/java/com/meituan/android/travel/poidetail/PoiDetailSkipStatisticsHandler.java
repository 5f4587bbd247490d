/*
 * Turns on the fragment's skip-statistics flag when a true value arrives.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PoiDetailSkipStatisticsHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiDetailNewFragment fragment;

    public PoiDetailSkipStatisticsHandler(TravelPoiDetailNewFragment travelPoiDetailNewFragment) {
        this.fragment = travelPoiDetailNewFragment;
    }

    /**
     * Expects a Boolean or null; any other type fails the cast in the patch check.
     */
    @Override
    public void call(Object obj) {
        // Robust hot-patch hook: a loaded patch takes over the call
        if (PatchProxy.isSupport(new Object[]{(Boolean) obj}, this, changeQuickRedirect, false, "3c012770b1494c42bac5ec2f2b9c5c98", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{(Boolean) obj}, this, changeQuickRedirect, false, "3c012770b1494c42bac5ec2f2b9c5c98", new Class[]{Boolean.class}, Void.TYPE);
        } else {
            Boolean value = (Boolean) obj;
            // Null and false are ignored, so this handler can set the flag but never clear it.
            if (value != null && value) {
                // booleanValue is always true at this point.
                TravelPoiDetailNewFragment.setSkipStatistics(this.fragment, value.booleanValue());
            }
        }
    }
}

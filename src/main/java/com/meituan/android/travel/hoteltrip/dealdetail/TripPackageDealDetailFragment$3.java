/*
 * Turns a buy-block range into a start/end pair of scroll positions stored on the fragment; the
 * click listener in TripPackageDealDetailFragment$5 later scrolls to that start.
 */
package com.meituan.android.travel.hoteltrip.dealdetail;

import android.support.v4.util.Pair;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.hoteltrip.dealdetail.block.buy.action.BuyPairAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TripPackageDealDetailFragment$3 implements Action1<BuyPairAction> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TripPackageDealDetailFragment fragment;

    public TripPackageDealDetailFragment$3(TripPackageDealDetailFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(BuyPairAction pair) {
        // end stays 0 when the range has no second value.
        int end = 0;
        if (PatchProxy.isSupport(new Object[]{pair}, this, changeQuickRedirect, false, "494aa52902185e2dfbe14fd3a68d19ca", 4611686018427387904L, new Class[]{BuyPairAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pair}, this, changeQuickRedirect, false, "494aa52902185e2dfbe14fd3a68d19ca", new Class[]{BuyPairAction.class}, Void.TYPE);
        } else if (pair != null && pair.range != null) {
            // Both bounds are shifted as section offsets are: plus dp2px(186), minus the title bar
            // height; a null first value gives a start of 0.
            int start = pair.range.first != null ? (pair.range.first.intValue() + BaseConfig.dp2px(186)) - TripPackageDealDetailFragment.getTitleBarHeight(this.fragment) : 0;
            if (pair.range.second != null) {
                end = (pair.range.second.intValue() + BaseConfig.dp2px(186)) - TripPackageDealDetailFragment.getTitleBarHeight(this.fragment);
            }
            // An inverted range is stored as (0, 0); for example, start 1408 with a null second
            // gives end 0, so (0, 0) is stored. Because $5 only scrolls when first is above 0,
            // that pair disables the jump.
            if (end >= start) {
                TripPackageDealDetailFragment.setSectionPair(this.fragment, new Pair(Integer.valueOf(start), Integer.valueOf(end)));
            } else {
                TripPackageDealDetailFragment.setSectionPair(this.fragment, new Pair(0, 0));
            }
        }
    }
}

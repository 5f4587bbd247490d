package com.meituan.android.travel.poidetail.rx;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Helpers of the wish-list request; the answer is read by WishListObservables$1.
 */
public final class WishListObservables {
    public static ChangeQuickRedirect changeQuickRedirect;

    private WishListObservables() {
    }
}

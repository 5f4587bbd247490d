/*
 * Receives shop-info pair actions and records, in the fragment's section-offset map, a scroll
 * position for the section named by the pair's first value.
 */
package com.meituan.android.travel.hoteltrip.dealdetail;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.hoteltrip.dealdetail.block.shopinfo.action.ShopInfoPairAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TripPackageDealDetailFragment$10 implements Action1<ShopInfoPairAction> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TripPackageDealDetailFragment fragment;

    public TripPackageDealDetailFragment$10(TripPackageDealDetailFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(ShopInfoPairAction action) {
        // When PatchProxy reports support for this method, the call goes to accessDispatch instead
        // and the local body is skipped.
        if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, false, "385a73e124a59b3d0c6a94dcce1edcc3", 4611686018427387904L, new Class[]{ShopInfoPairAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, false, "385a73e124a59b3d0c6a94dcce1edcc3", new Class[]{ShopInfoPairAction.class}, Void.TYPE);
            return;
        }
        // A null action, a null pair or a null member of the pair means nothing is recorded.
        if (!(action == null || action.pair == null || action.pair.first == null || action.pair.second == null)) {
            // The stored value is the pair's second value plus BaseConfig.dp2px(186), minus the
            // fragment's title bar height; for example, second 1000, dp2px 558 and title bar 150
            // give 1408.
            TripPackageDealDetailFragment.getSectionOffsets(this.fragment).put(action.pair.first, Integer.valueOf(((action.pair.second.intValue() + BaseConfig.dp2px(186)) - TripPackageDealDetailFragment.getTitleBarHeight(this.fragment)) + 0));
        }
    }
}

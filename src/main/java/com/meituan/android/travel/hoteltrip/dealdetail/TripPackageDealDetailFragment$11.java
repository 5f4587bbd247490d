/*
 * Receives feed pair actions and records, in the fragment's section-offset map, a scroll position
 * for the section named by the pair's first value.
 */
package com.meituan.android.travel.hoteltrip.dealdetail;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.hoteltrip.dealdetail.block.feed.action.PairFeedAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TripPackageDealDetailFragment$11 implements Action1<PairFeedAction> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TripPackageDealDetailFragment fragment;

    public TripPackageDealDetailFragment$11(TripPackageDealDetailFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(PairFeedAction action) {
        // When PatchProxy reports support, accessDispatch handles the call and none of the offset
        // work below runs.
        if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, false, "6f683d90a15a7b575939b619741a25d4", 4611686018427387904L, new Class[]{PairFeedAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, false, "6f683d90a15a7b575939b619741a25d4", new Class[]{PairFeedAction.class}, Void.TYPE);
        } else if (!(action == null || action.pair == null || action.pair.first == null || action.pair.second == null)) {
            // The offset is the pair's second value plus dp2px(186), minus the title bar height;
            // for example, 800 + 558 - 150 gives 1208.
            TripPackageDealDetailFragment.getSectionOffsets(this.fragment).put(action.pair.first, Integer.valueOf(((action.pair.second.intValue() + BaseConfig.dp2px(186)) - TripPackageDealDetailFragment.getTitleBarHeight(this.fragment)) + 0));
        }
    }
}

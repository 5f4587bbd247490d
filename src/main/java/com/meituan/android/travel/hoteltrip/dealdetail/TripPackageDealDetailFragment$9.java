/*
 * Receives deal-note pair actions and records, in the fragment's section-offset map, a scroll
 * position for the section named by the pair's first value.
 */
package com.meituan.android.travel.hoteltrip.dealdetail;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.hoteltrip.dealdetail.block.note.action.DealNoteAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TripPackageDealDetailFragment$9 implements Action1<DealNoteAction> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TripPackageDealDetailFragment fragment;

    public TripPackageDealDetailFragment$9(TripPackageDealDetailFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(DealNoteAction action) {
        // When PatchProxy reports support, the call goes to accessDispatch and no offset is
        // recorded here.
        if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, false, "d71e8e658493a7a596b4da416700db2f", 4611686018427387904L, new Class[]{DealNoteAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, false, "d71e8e658493a7a596b4da416700db2f", new Class[]{DealNoteAction.class}, Void.TYPE);
        } else if (!(action == null || action.pair == null || action.pair.first == null || action.pair.second == null)) {
            // The offset is the pair's second value plus dp2px(186), minus the title bar height;
            // for example, 1500 + 558 - 150 gives 1908.
            TripPackageDealDetailFragment.getSectionOffsets(this.fragment).put(action.pair.first, Integer.valueOf(((action.pair.second.intValue() + BaseConfig.dp2px(186)) - TripPackageDealDetailFragment.getTitleBarHeight(this.fragment)) + 0));
        }
    }
}

/*
 * Rx callback that recomputes the flagship tag through TravelUtils from the fragment's entry type
 * and legacy-entry flag each time a non-null shelf key action arrives. The fragment is read only
 * when the action comes in, so the tag reflects its state at that moment. A null action does
 * nothing.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.android.travel.poidetail.block.newshelf.action.ShelfKeyAction;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Same handling as the text action: a non-null key action refreshes the flagship tag.
 */
public final class PoiDetailKingShelfKeyHandler implements Action1<ShelfKeyAction> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiDetailKingFragment fragment;

    public PoiDetailKingShelfKeyHandler(TravelPoiDetailKingFragment travelPoiDetailKingFragment) {
        this.fragment = travelPoiDetailKingFragment;
    }

    @Override
    public final void call(ShelfKeyAction shelfKeyAction) {
        // When a Robust patch supports this method, accessDispatch runs it instead and the tag
        // update below is skipped.
        if (PatchProxy.isSupport(new Object[]{shelfKeyAction}, this, changeQuickRedirect, false, "bb2f1be8f97d76f87348dcf83036aa48", 4611686018427387904L, new Class[]{ShelfKeyAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shelfKeyAction}, this, changeQuickRedirect, false, "bb2f1be8f97d76f87348dcf83036aa48", new Class[]{ShelfKeyAction.class}, Void.TYPE);
        } else if (shelfKeyAction != null) {
            // The key action's fields are not read; only its presence matters.
            TravelUtils.setFlagshipTag(TravelPoiDetailKingFragment.getEntryType(this.fragment), TravelPoiDetailKingFragment.isLegacyEntry(this.fragment));
        }
    }
}

/*
 * Reacts to any non-null ShelfTextAction by passing the fragment's entry type and legacy-entry
 * flag to TravelUtils.setFlagshipTag. The action's own fields are never read, so it acts only as a
 * trigger.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.android.travel.poidetail.block.newshelf.action.ShelfTextAction;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PoiDetailKingShelfTextHandler implements Action1<ShelfTextAction> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiDetailKingFragment fragment;

    public PoiDetailKingShelfTextHandler(TravelPoiDetailKingFragment travelPoiDetailKingFragment) {
        this.fragment = travelPoiDetailKingFragment;
    }

    @Override
    public final void call(ShelfTextAction shelfTextAction) {
        if (PatchProxy.isSupport(new Object[]{shelfTextAction}, this, changeQuickRedirect, false, "939bf687786761c8dbac3719d01912f6", 4611686018427387904L, new Class[]{ShelfTextAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shelfTextAction}, this, changeQuickRedirect, false, "939bf687786761c8dbac3719d01912f6", new Class[]{ShelfTextAction.class}, Void.TYPE);
        } else if (shelfTextAction != null) {
            // Both values are read through static accessors when the action arrives, so they
            // reflect the fragment's state at that moment rather than when the handler was built.
            TravelUtils.setFlagshipTag(TravelPoiDetailKingFragment.getEntryType(this.fragment), TravelPoiDetailKingFragment.isLegacyEntry(this.fragment));
        }
    }
}

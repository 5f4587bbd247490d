/*
 * Forwards shelf item taps to the fragment's deal-click tracking; it opens nothing itself.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.android.travel.poidetail.block.shelf.action.ShelfItemClickAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PoiDetailShelfItemClickHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owning fragment, passed with the item to its static deal-click tracker.
     */
    public final TravelPoiDetailNewFragment fragment;

    public PoiDetailShelfItemClickHandler(TravelPoiDetailNewFragment travelPoiDetailNewFragment) {
        this.fragment = travelPoiDetailNewFragment;
    }

    @Override
    public void call(Object obj) {
        // The object must be a ShelfItemClickAction; any other type throws a ClassCastException
        // here.
        ShelfItemClickAction action = (ShelfItemClickAction) obj;
        // Robust hot-patch hook: a loaded patch takes over the call
        if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, false, "41a2dfab413c2b9b72898134ee3f3f1a", 4611686018427387904L, new Class[]{ShelfItemClickAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, false, "41a2dfab413c2b9b72898134ee3f3f1a", new Class[]{ShelfItemClickAction.class}, Void.TYPE);
        } else {
            ShelfItemClickAction.Item item = action.item;
            // Actions carrying no item are dropped without tracking.
            if (item != null) {
                TravelPoiDetailNewFragment.trackDealClick(this.fragment, item);
            }
        }
    }
}

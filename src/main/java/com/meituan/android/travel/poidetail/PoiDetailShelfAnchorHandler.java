/*
 * Merges anchor views reported by the shelf block into the map returned by
 * TravelPoiDetailNewFragment.getAnchorViews.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.android.travel.poidetail.block.shelf.action.ShelfAnchorAction;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PoiDetailShelfAnchorHandler implements Action1<ShelfAnchorAction> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiDetailNewFragment fragment;

    public PoiDetailShelfAnchorHandler(TravelPoiDetailNewFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(ShelfAnchorAction event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "61b8e61b1b3bef2a535962493e29e02a", 4611686018427387904L, new Class[]{ShelfAnchorAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "61b8e61b1b3bef2a535962493e29e02a", new Class[]{ShelfAnchorAction.class}, Void.TYPE);
        } else if (event != null && !ToastUtils.isEmpty(event.data)) {
            // putAll overwrites entries whose keys are already present and keeps all the others,
            // so repeated events add to the map rather than replace it.
            TravelPoiDetailNewFragment.getAnchorViews(this.fragment).putAll(event.data);
        }
    }
}

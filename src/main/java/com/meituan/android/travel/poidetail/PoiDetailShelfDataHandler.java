/*
 * Forwards shelf data from the shelf block to the fragment's publishShelfModels, turning missing
 * input into null.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.android.travel.poidetail.block.shelf.action.ShelfDataAction;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;

import rx.functions.Action1;

public final class PoiDetailShelfDataHandler implements Action1<ShelfDataAction> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiDetailNewFragment fragment;

    public PoiDetailShelfDataHandler(TravelPoiDetailNewFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(ShelfDataAction event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "e01d354823ba16b348c31bcd74a5bd48", 4611686018427387904L, new Class[]{ShelfDataAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "e01d354823ba16b348c31bcd74a5bd48", new Class[]{ShelfDataAction.class}, Void.TYPE);
        } else if (event == null || ToastUtils.isEmpty((Collection) event.data)) {
            this.fragment.publishShelfModels(null);
        } else {
            // Non-empty data is passed through as the same reference.
            this.fragment.publishShelfModels(event.data);
        }
    }
}

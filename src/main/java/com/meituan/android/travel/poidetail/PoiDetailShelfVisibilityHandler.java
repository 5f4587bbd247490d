/*
 * Shows or hides the fragment's consult layout in response to shelf visibility actions.
 */
package com.meituan.android.travel.poidetail;

import android.view.View;
import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.block.shelf.action.ShelfVisibilityAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PoiDetailShelfVisibilityHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiDetailNewFragment fragment;

    public PoiDetailShelfVisibilityHandler(TravelPoiDetailNewFragment travelPoiDetailNewFragment) {
        this.fragment = travelPoiDetailNewFragment;
    }

    @Override
    public void call(Object obj) {
        ShelfVisibilityAction action = (ShelfVisibilityAction) obj;
        // Robust hot-patch hook: a loaded patch takes over the call
        if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, false, "43a8452f44aeb2ebc4f86d49609ac217", 4611686018427387904L, new Class[]{ShelfVisibilityAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, false, "43a8452f44aeb2ebc4f86d49609ac217", new Class[]{ShelfVisibilityAction.class}, Void.TYPE);
        } else if (action != null && action.hidden != null && action.hidden) {
            // getView must be non-null, so actions must arrive while the fragment's view exists.
            this.fragment.getView().findViewById(R.id.consult_layout).setVisibility(View.GONE);
        } else {
            this.fragment.getView().findViewById(R.id.consult_layout).setVisibility(View.VISIBLE);
        }
    }
}

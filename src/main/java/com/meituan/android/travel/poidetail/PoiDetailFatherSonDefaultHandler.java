/*
 * Receives the father-son block's default action as an Rx Action1 and, unless PatchProxy hands the
 * call to a patch, does nothing with it; the stored fragment is not read here.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.android.travel.poidetail.block.fatherson.action.FatherSonDefaultAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PoiDetailFatherSonDefaultHandler implements Action1<FatherSonDefaultAction> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiDetailNewFragment fragment;

    public PoiDetailFatherSonDefaultHandler(TravelPoiDetailNewFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(FatherSonDefaultAction event) {
        // The method body is only the patch check, so without a redirect the event is dropped
        // whatever its value, null included.
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "327f57c2d1a506e2e24063c52cf74f5e", 4611686018427387904L, new Class[]{FatherSonDefaultAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "327f57c2d1a506e2e24063c52cf74f5e", new Class[]{FatherSonDefaultAction.class}, Void.TYPE);
        }
    }
}

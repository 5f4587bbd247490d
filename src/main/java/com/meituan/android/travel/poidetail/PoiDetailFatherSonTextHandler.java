/*
 * Logs an exposure for the father-son block's text by passing the event text and the hosting
 * fragment's POI id to FatherSonHelper.logExpose.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.android.travel.poidetail.block.fatherson.action.FatherSonTextAction;
import com.meituan.android.travel.poidetail.blocks.fatherson.FatherSonHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PoiDetailFatherSonTextHandler implements Action1<FatherSonTextAction> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiDetailNewFragment fragment;

    public PoiDetailFatherSonTextHandler(TravelPoiDetailNewFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(FatherSonTextAction event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "90b79fb1f1e3301c83bb4851fa927dac", 4611686018427387904L, new Class[]{FatherSonTextAction.class}, Void.TYPE)) {
            // Patched calls go to accessDispatch, and the logging branch below then does not run.
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "90b79fb1f1e3301c83bb4851fa927dac", new Class[]{FatherSonTextAction.class}, Void.TYPE);
        } else if (event != null && event.text != null) {
            FatherSonHelper.logExpose(TravelPoiDetailNewFragment.getPoiId(this.fragment), event.text);
        }
    }
}

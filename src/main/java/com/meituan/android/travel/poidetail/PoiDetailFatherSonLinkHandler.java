/*
 * Reports a link action from the father-son block: the hosting fragment's POI id, turned into a
 * string, is logged through FatherSonHelper.logReport together with the event's url.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.android.travel.poidetail.block.fatherson.action.FatherSonLinkAction;
import com.meituan.android.travel.poidetail.blocks.fatherson.FatherSonHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PoiDetailFatherSonLinkHandler implements Action1<FatherSonLinkAction> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiDetailNewFragment fragment;

    public PoiDetailFatherSonLinkHandler(TravelPoiDetailNewFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(FatherSonLinkAction event) {
        // When PatchProxy reports support, the call goes to accessDispatch and the local reporting
        // branch is skipped.
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "deba73c517f6b039a31626a1a9fda74d", 4611686018427387904L, new Class[]{FatherSonLinkAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "deba73c517f6b039a31626a1a9fda74d", new Class[]{FatherSonLinkAction.class}, Void.TYPE);
        } else if (event != null && event.url != null) {
            FatherSonHelper.logReport(String.valueOf(TravelPoiDetailNewFragment.getPoiId(this.fragment)), event.url);
        }
    }
}

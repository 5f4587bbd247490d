/*
 * Runs when the father-son block's response arrives: the fragment first scrolls to its anchor,
 * then any throwable carried in the response is sent to ExceptionReporter under a fixed tag.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.android.travel.poidetail.block.fatherson.bean.FatherSonResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PoiDetailFatherSonResponseHandler implements Action1<FatherSonResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiDetailNewFragment fragment;

    public PoiDetailFatherSonResponseHandler(TravelPoiDetailNewFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(FatherSonResponse fatherSonInfo) {
        if (PatchProxy.isSupport(new Object[]{fatherSonInfo}, this, changeQuickRedirect, false, "9a1e0e3b9debd389ee35d439fade56cf", 4611686018427387904L, new Class[]{FatherSonResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fatherSonInfo}, this, changeQuickRedirect, false, "9a1e0e3b9debd389ee35d439fade56cf", new Class[]{FatherSonResponse.class}, Void.TYPE);
            // This return is needed because the scroll below is not in an else branch; without it
            // a patched call would also scroll.
            return;
        }
        // The scroll runs for every response, including a null one or one that carries a failure.
        TravelPoiDetailNewFragment.scrollToAnchor(this.fragment);
        if (fatherSonInfo != null && fatherSonInfo.throwable != null) {
            com.meituan.metrics.ExceptionReporter.report(fatherSonInfo.throwable, 1, "Trip_TravelPoiDetailNewActivity_FatherSon", true);
        }
    }
}

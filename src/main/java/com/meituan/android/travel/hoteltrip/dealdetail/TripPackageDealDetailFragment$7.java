/*
 * Reacts to the deal's base info. A null bean clears the bottom holder. Otherwise the holder is
 * bound to share info built from the bean, and data built from the same bean is posted on the
 * weaver's event bus under the PrimaryZipResponseData event key.
 */
package com.meituan.android.travel.hoteltrip.dealdetail;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.TripPackageDealBaseInfo;
import com.meituan.android.travel.hoteltrip.packagedetail.retrofit.bean.PrimaryZipResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TripPackageDealDetailFragment$7 implements Action1<TripPackageDealBaseInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TripPackageDealDetailFragment fragment;

    public TripPackageDealDetailFragment$7(TripPackageDealDetailFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(TripPackageDealBaseInfo bean) {
        // When PatchProxy reports support, the call is routed through accessDispatch and neither
        // branch below runs.
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, "3b986b0aa5f9b22af69b60a5ed46362e", 4611686018427387904L, new Class[]{TripPackageDealBaseInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, "3b986b0aa5f9b22af69b60a5ed46362e", new Class[]{TripPackageDealBaseInfo.class}, Void.TYPE);
        } else if (bean == null) {
            if (TripPackageDealDetailFragment.getBottomHolder(this.fragment) != null) {
                TripPackageDealDetailFragment.getBottomHolder(this.fragment).clear();
            }
        } else {
            // If the holder is absent, binding is skipped but the event is still posted.
            if (TripPackageDealDetailFragment.getBottomHolder(this.fragment) != null) {
                TripPackageDealDetailFragment.getBottomHolder(this.fragment).bind(TripPackageDealDetailFragment.buildShareInfo(this.fragment, bean));
            }
            // Subscribers registered for the PrimaryZipResponseData key receive the built data.
            TripPackageDealDetailFragment.getWeaver(this.fragment).getEventBus().post(Event.getKey(PrimaryZipResponseData.class), TripPackageDealDetailFragment.buildPrimaryZipData(this.fragment, bean));
        }
    }
}

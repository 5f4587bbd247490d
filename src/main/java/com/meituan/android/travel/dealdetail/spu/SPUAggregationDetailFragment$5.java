package com.meituan.android.travel.dealdetail.spu;

import android.app.Activity;

import com.meituan.android.travel.base.ripper.event.ToastEvent;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SPUAggregationDetailFragment$5 implements Action1<ToastEvent> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final SPUAggregationDetailFragment fragment;

    public SPUAggregationDetailFragment$5(final SPUAggregationDetailFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void call(final ToastEvent keyEvent) {

        if (PatchProxy.isSupport(new Object[]{keyEvent}, this, changeQuickRedirect, false, "270fa7ba2bd26fef704b7bfe0c199af6", 4611686018427387904L, new Class[]{ToastEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{keyEvent}, this, changeQuickRedirect, false, "270fa7ba2bd26fef704b7bfe0c199af6", new Class[]{ToastEvent.class}, Void.TYPE);
            return;
        }

        if (fragment.getContext() instanceof Activity) {
            TravelCompatUtils.showToast((Activity) fragment.getContext(), keyEvent.message, true);
        }
    }
}

package com.meituan.android.travel.dealdetail.spu;

import android.view.View;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.event.EventUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SPUAggregationDetailFragment$4 implements Action1<EventUtils> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final SPUAggregationDetailFragment fragment;

    public SPUAggregationDetailFragment$4(final SPUAggregationDetailFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void call(final EventUtils eventUtils) {

        if (PatchProxy.isSupport(new Object[]{eventUtils}, this, changeQuickRedirect, false, "030c68f0a9597231ec928965db298265", 4611686018427387904L, new Class[]{EventUtils.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{eventUtils}, this, changeQuickRedirect, false, "030c68f0a9597231ec928965db298265", new Class[]{EventUtils.class}, Void.TYPE);
            return;
        }

        fragment.setState(1);
        final View view = fragment.getView();
        if (view != null) {
            view.findViewById(R.id.normal_content).setVisibility(View.VISIBLE);
            view.findViewById(R.id.error_content).setVisibility(View.INVISIBLE);
        }
    }
}

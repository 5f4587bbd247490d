package com.meituan.android.travel.dealdetail.spu;

import android.view.View;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.event.EventHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Handles EventHelper events posted on the ripper model. It switches the page to state 1 and
 * replaces the normal content with the error view.
 */
public final class SPUAggregationDetailFragment$3 implements Action1<EventHelper> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final SPUAggregationDetailFragment fragment;

    public SPUAggregationDetailFragment$3(SPUAggregationDetailFragment spuaggregationdetailfragment) {
        fragment = spuaggregationdetailfragment;
    }

    @Override
    public final void call(EventHelper eventhelper) {
        if (PatchProxy.isSupport(new Object[]{eventhelper}, this, changeQuickRedirect, false, "3850733a3b3d31179fe8d10c7cd26186", 4611686018427387904L, new Class[]{EventHelper.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{eventhelper}, this, changeQuickRedirect, false, "3850733a3b3d31179fe8d10c7cd26186", new Class[]{EventHelper.class}, Void.TYPE);
            return;
        } else {
            fragment.setState(1);
            View view = fragment.getView();
            // getView() is null when the fragment has no view, and the swap is skipped then.
            if (view != null) {
                // 4 is View.INVISIBLE, which hides the content but keeps its layout space. 0 is
                // View.VISIBLE.
                view.findViewById(R.id.normal_content).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.error_content).setVisibility(View.VISIBLE);
            }
            return;
        }
    }
}

package com.meituan.android.travel.dealdetail.spu;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click handler for the error area. It puts the page back in state 0 and calls refreshData(), which
 * posts the EventKeys event to the controller again.
 */
public final class SPUAggregationDetailFragment$1 implements android.view.View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final SPUAggregationDetailFragment fragment;

    public SPUAggregationDetailFragment$1(SPUAggregationDetailFragment spuaggregationdetailfragment) {
        fragment = spuaggregationdetailfragment;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "14ed1989e7f0a71915c8cebb6014de6f", 4611686018427387906L, new Class[]{
                View.class
        }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{
                    view
            }, this, changeQuickRedirect, false, "14ed1989e7f0a71915c8cebb6014de6f", new Class[]{
                    View.class
            }, Void.TYPE);
            return;
        } else {
            fragment.setState(0);
            fragment.refreshData();
            return;
        }
    }
}

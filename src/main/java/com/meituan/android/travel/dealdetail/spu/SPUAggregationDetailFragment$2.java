package com.meituan.android.travel.dealdetail.spu;

import android.view.View;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * Click handler for the back button. It logs a module click carrying vspu_id, then posts the
 * DealInfoBlockEvent through dispatchDealInfoEvent.
 */
public final class SPUAggregationDetailFragment$2 implements android.view.View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final SPUAggregationDetailFragment fragment;

    public SPUAggregationDetailFragment$2(SPUAggregationDetailFragment spuaggregationdetailfragment) {
        fragment = spuaggregationdetailfragment;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d946edc5f7d80487c816833b2e5e395f", 4611686018427387906L, new Class[]{
                View.class
        }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{
                    view
            }, this, changeQuickRedirect, false, "d946edc5f7d80487c816833b2e5e395f", new Class[]{
                    View.class
            }, Void.TYPE);
            return;
        } else {
            final HashMap hashMap = new HashMap();
            // The id is sent as its decimal string; for example, 1234 becomes "1234". The click is
            // logged before the event is dispatched.
            hashMap.put("vspu_id", String.valueOf(SPUAggregationDetailFragment.getArgs(fragment).vSpuId));
            Statistics.getChannel("travel").writeModelClick(AppUtil.generatePageInfoKey(fragment), "c_v3rp26oy_0105_a", hashMap);
            fragment.dispatchDealInfoEvent();
            return;
        }
    }
}

package com.meituan.android.travel.review;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.dao.Deal;

/**
 * Click listener bound to one deal; a click forwards that deal to the fragment's onClick, which
 * opens the deal page.
 */
public final class TravelDealRecommendViewV4Fragment$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelDealRecommendViewV4Fragment this$0;
    public final Deal val$b;

    public TravelDealRecommendViewV4Fragment$2(TravelDealRecommendViewV4Fragment travelDealRecommendViewV4Fragment, Deal deal) {
        this.this$0 = travelDealRecommendViewV4Fragment;
        this.val$b = deal;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a0b1b2a6eeb6a46fa1c290aaba00c1ec", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a0b1b2a6eeb6a46fa1c290aaba00c1ec", new Class[]{View.class}, Void.TYPE);
        } else {
            // Uses the deal fixed at construction, not anything read from the clicked view.
            this.this$0.onClick(this.val$b);
        }
    }
}

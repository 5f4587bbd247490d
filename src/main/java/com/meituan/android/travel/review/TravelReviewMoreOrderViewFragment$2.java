package com.meituan.android.travel.review;

import android.view.View;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.DialogUtils;
import com.sankuai.meituan.model.dao.Order;

/**
 * Click handler for one order row. It holds the fragment and order the row was built for.
 */
public final class TravelReviewMoreOrderViewFragment$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelReviewMoreOrderViewFragment fragment;
    public final Order order;

    public TravelReviewMoreOrderViewFragment$2(TravelReviewMoreOrderViewFragment travelReviewMoreOrderViewFragment, Order order) {
        this.fragment = travelReviewMoreOrderViewFragment;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "dc65f1b221cdd4958a50ca7f1683100d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "dc65f1b221cdd4958a50ca7f1683100d", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Unused orders first get a confirmation dialog. Only the button wired to $2$1 starts the
        // review. The other button has a null listener. Used orders go straight to review.
        if (this.order.isUnused()) {
            DialogUtils.showDialogCancelableWithButton(this.fragment.getActivity(), R.string.trip_travel__title_review_after_use, R.string.trip_travel__tip_review_after_use, 0, R.string.trip_travel__review_right_now, R.string.trip_travel__review_not_now, new TravelReviewMoreOrderViewFragment$2$1(this), null);
        } else {
            TravelReviewMoreOrderViewFragment.startReview(this.fragment, this.order);
        }
    }
}

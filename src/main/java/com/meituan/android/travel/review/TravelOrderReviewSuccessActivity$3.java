package com.meituan.android.travel.review;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.ExposureItem;
import com.sankuai.android.spawn.utils.AnalyticsUtils;
import com.sankuai.model.CollectionUtils;

import java.util.List;

/**
 * Scroll listener that sends exposure analytics for the activity's fragment holders as they scroll
 * into view.
 */
public final class TravelOrderReviewSuccessActivity$3 implements ViewTreeObserver.OnScrollChangedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelOrderReviewSuccessActivity this$0;
    public final ScrollView val$b;

    public TravelOrderReviewSuccessActivity$3(TravelOrderReviewSuccessActivity travelOrderReviewSuccessActivity, ScrollView scrollView) {
        this.this$0 = travelOrderReviewSuccessActivity;
        this.val$b = scrollView;
    }

    @Override
    public final void onScrollChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f3eaabe14013090a4d9e1f04a913a3e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f3eaabe14013090a4d9e1f04a913a3e", new Class[0], Void.TYPE);
        } else if (!CollectionUtils.isEmpty(TravelOrderReviewSuccessActivity.getFragmentHolders(this.this$0))) {
            // Report each item once, the first time it becomes visible inside the scroll view.
            for (ExposureItem fragmentHolder : (List<ExposureItem>) TravelOrderReviewSuccessActivity.getFragmentHolders(this.this$0)) {
                // Holders already exposed, or whose view does not exist yet, are skipped. An item
                // is therefore reported at most once, and only after it has a view.
                if (!(fragmentHolder.isExposed() || fragmentHolder.getView() == null)) {
                    Rect visibleRect = new Rect();
                    // The scroll view's hit rect is passed in, but getLocalVisibleRect overwrites
                    // it with the item's own visible part, so only the boolean result matters.
                    this.val$b.getHitRect(visibleRect);
                    if (fragmentHolder.getView().getLocalVisibleRect(visibleRect)) {
                        AnalyticsUtils.report(AnalyticsUtils.createEvent(fragmentHolder.getEventKey()), fragmentHolder.getEventInfo());
                        // Marking right after the report keeps later scroll events from reporting
                        // the same item again.
                        fragmentHolder.markExposed();
                    }
                }
            }
        }
    }
}

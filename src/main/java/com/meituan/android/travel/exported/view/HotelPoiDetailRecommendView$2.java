package com.meituan.android.travel.exported.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Error handler for the recommendation load. It only prints the stack trace, so the block keeps
 * its current state, hidden if nothing was shown yet.
 */
public final class HotelPoiDetailRecommendView$2 implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HotelPoiDetailRecommendView recommendView;

    public HotelPoiDetailRecommendView$2(HotelPoiDetailRecommendView relatePoiRecommendListView) {
        this.recommendView = relatePoiRecommendListView;
    }

    public final void call(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "a7ec93ef16868796f108665bf97b52d1", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "a7ec93ef16868796f108665bf97b52d1", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        th.printStackTrace();
    }
}

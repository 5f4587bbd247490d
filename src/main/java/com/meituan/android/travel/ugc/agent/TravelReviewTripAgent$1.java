package com.meituan.android.travel.ugc.agent;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click listener for one tag. It holds the owning agent and its own tag view.
 */
public final class TravelReviewTripAgent$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelReviewTripAgent agent;
    public final TravelReviewTripAgent.TripTagView tagView;

    public TravelReviewTripAgent$1(TravelReviewTripAgent agent, TravelReviewTripAgent.TripTagView tagView) {
        this.agent = agent;
        this.tagView = tagView;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7acfdcc8251dc6a92d1055f61e9f369c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7acfdcc8251dc6a92d1055f61e9f369c", new Class[]{View.class}, Void.TYPE);
        } else {
            // Passes the tag view captured at creation rather than the clicked view argument, so
            // selection always targets this listener's tag.
            TravelReviewTripAgent.selectTag(this.agent, this.tagView);
        }

    }
}

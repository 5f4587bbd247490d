/*
 * Click listener for the brief's "more" link. It holds the brief view and the data bean of the
 * bind that created it, and on a click hands both, with the clicked view, to
 * HotelPoiDetailRecommendBriefNewView.onMoreClick. bind makes a new one on every non-empty bind.
 */
package com.meituan.android.travel.nearby.view;

import android.view.View;

import com.meituan.android.travel.nearby.TravelPoiDetailRecommendBriefNewData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MoreClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final HotelPoiDetailRecommendBriefNewView parentView;
    /**
     * Fixed at creation. A later bind installs a new listener rather than updating this one.
     */
    private final TravelPoiDetailRecommendBriefNewData.DataBean dataBean;

    public MoreClickListener(HotelPoiDetailRecommendBriefNewView parentView, TravelPoiDetailRecommendBriefNewData.DataBean dataBean) {
        this.parentView = parentView;
        this.dataBean = dataBean;
    }

    public static View.OnClickListener create(HotelPoiDetailRecommendBriefNewView parentView, TravelPoiDetailRecommendBriefNewData.DataBean dataBean) {
        // Returns a new listener unless a patch supplies one.
        return PatchProxy.isSupport(new Object[]{parentView, dataBean}, null, changeQuickRedirect, true, "f68e6f70fb43b829afe96f52b64cde65", 4611686018427387904L, new Class[]{HotelPoiDetailRecommendBriefNewView.class, TravelPoiDetailRecommendBriefNewData.DataBean.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{parentView, dataBean}, null, changeQuickRedirect, true, "f68e6f70fb43b829afe96f52b64cde65", new Class[]{HotelPoiDetailRecommendBriefNewView.class, TravelPoiDetailRecommendBriefNewData.DataBean.class}, View.OnClickListener.class) : new MoreClickListener(parentView, dataBean);
    }

    @Override
    public final void onClick(View view) {
        // A patched click skips onMoreClick.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9c7bd9c0aed7735a1ec869c3ffb82696", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9c7bd9c0aed7735a1ec869c3ffb82696", new Class[]{View.class}, Void.TYPE);
        } else {
            // The title is not stored here. onMoreClick reads it from the brief view at click
            // time.
            HotelPoiDetailRecommendBriefNewView.onMoreClick(parentView, dataBean, view);
        }
    }

}

/*
 * Click listener that routes a tap on the list recommendation's "more" control to the static
 * RecommendAdapter.onMoreClick. It passes along the adapter captured at creation and the clicked
 * View, and holds nothing else.
 */
package com.meituan.android.travel.exported.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HotelPoiListClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Adapter handed to onMoreClick on each click; it is kept for as long as the listener lives.
     */
    private final HotelPoiListRecommendView.RecommendAdapter listener;

    public HotelPoiListClickListener(HotelPoiListRecommendView.RecommendAdapter listener) {
        this.listener = listener;
    }

    public static View.OnClickListener create(HotelPoiListRecommendView.RecommendAdapter listener) {
        // Returns a new listener unless PatchProxy reports a patch, in which case the dispatched
        // object is cast and returned.
        return PatchProxy.isSupport(new Object[]{listener}, null, changeQuickRedirect, true, "dfd7dca5d35e625d4cd5968afb0a5aca", 4611686018427387904L, new Class[]{HotelPoiListRecommendView.RecommendAdapter.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{listener}, null, changeQuickRedirect, true, "dfd7dca5d35e625d4cd5968afb0a5aca", new Class[]{HotelPoiListRecommendView.RecommendAdapter.class}, View.OnClickListener.class) : new HotelPoiListClickListener(listener);
    }

    @Override
    public final void onClick(View v) {
        // On the patched path onMoreClick is not called.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "de7154d0abb0f1b7628aa8cacbcee640", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "de7154d0abb0f1b7628aa8cacbcee640", new Class[]{View.class}, Void.TYPE);
        } else {
            HotelPoiListRecommendView.RecommendAdapter.onMoreClick(this.listener, v);
        }
    }
}

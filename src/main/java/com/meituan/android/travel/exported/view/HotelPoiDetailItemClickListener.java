/*
 * Click listener that binds one recommended item of HotelPoiDetailRecommendView. create captures
 * the view, the item index and its HotelDetailRecommendData, and onClick later forwards them with
 * the clicked View to the static onPoiClick. The handling lives in the view class; this type only
 * carries the values from bind time to click time.
 */
package com.meituan.android.travel.exported.view;

import android.view.View;

import com.meituan.android.travel.exported.bean.HotelDetailRecommendData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HotelPoiDetailItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final HotelPoiDetailRecommendView recommendView;
    /**
     * Item position fixed at creation and passed to onPoiClick unchanged, so each item needs its
     * own listener instance.
     */
    private final int index;
    private final HotelDetailRecommendData data;

    public HotelPoiDetailItemClickListener(HotelPoiDetailRecommendView recommendView, int index, HotelDetailRecommendData data) {
        this.recommendView = recommendView;
        this.index = index;
        this.data = data;
    }

    /**
     * Returns a new listener unless a patch supplies one; the index is boxed into an Integer only
     * to fill PatchProxy's argument array.
     */
    public static View.OnClickListener create(HotelPoiDetailRecommendView recommendView, int index, HotelDetailRecommendData data) {
        return PatchProxy.isSupport(new Object[]{recommendView, new Integer(index), data}, null, changeQuickRedirect, true, "de6acbfe1f885e2d78a9d2d9ff3e8d57", 4611686018427387904L, new Class[]{HotelPoiDetailRecommendView.class, Integer.TYPE, HotelDetailRecommendData.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{recommendView, new Integer(index), data}, null, changeQuickRedirect, true, "de6acbfe1f885e2d78a9d2d9ff3e8d57", new Class[]{HotelPoiDetailRecommendView.class, Integer.TYPE, HotelDetailRecommendData.class}, View.OnClickListener.class) : new HotelPoiDetailItemClickListener(recommendView, index, data);
    }

    @Override
    public final void onClick(View v) {
        // A patched onClick replaces the forwarding, so onPoiClick is not reached on that path.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "1d73c67e878a60066a622008dfb7b4a8", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "1d73c67e878a60066a622008dfb7b4a8", new Class[]{View.class}, Void.TYPE);
        } else {
            HotelPoiDetailRecommendView.onPoiClick(this.recommendView, this.index, this.data, v);
        }
    }
}

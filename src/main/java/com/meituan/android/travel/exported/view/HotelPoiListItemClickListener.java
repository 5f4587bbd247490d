/*
 * Click listener for one entry of the list recommendation. create captures the RecommendAdapter,
 * the RecyclerView.ViewHolder and the HotelListRecommendData.DataBean, and onClick passes them
 * with the clicked View to the static RecommendAdapter.onItemClick. The bean is fixed when the
 * listener is made. The holder is kept as a reference, so onItemClick sees the holder's state at
 * click time rather than at bind time.
 */
package com.meituan.android.travel.exported.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.travel.exported.bean.HotelListRecommendData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HotelPoiListItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final HotelPoiListRecommendView.RecommendAdapter listener;
    /**
     * This is the same holder object that was passed to create; its adapter position is not
     * copied.
     */
    private final RecyclerView.ViewHolder viewHolder;
    private final HotelListRecommendData.DataBean bean;

    public HotelPoiListItemClickListener(HotelPoiListRecommendView.RecommendAdapter listener, RecyclerView.ViewHolder viewHolder, HotelListRecommendData.DataBean bean) {
        this.listener = listener;
        this.viewHolder = viewHolder;
        this.bean = bean;
    }

    public static View.OnClickListener create(HotelPoiListRecommendView.RecommendAdapter listener, RecyclerView.ViewHolder viewHolder, HotelListRecommendData.DataBean bean) {
        // Returns a new listener unless PatchProxy reports a patch. The argument order (listener,
        // holder, bean) matches the constructor.
        return PatchProxy.isSupport(new Object[]{listener, viewHolder, bean}, null, changeQuickRedirect, true, "009ffa0b2a0c3d9c52e88f915776f1bf", 4611686018427387904L, new Class[]{HotelPoiListRecommendView.RecommendAdapter.class, RecyclerView.ViewHolder.class, HotelListRecommendData.DataBean.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{listener, viewHolder, bean}, null, changeQuickRedirect, true, "009ffa0b2a0c3d9c52e88f915776f1bf", new Class[]{HotelPoiListRecommendView.RecommendAdapter.class, RecyclerView.ViewHolder.class, HotelListRecommendData.DataBean.class}, View.OnClickListener.class) : new HotelPoiListItemClickListener(listener, viewHolder, bean);
    }

    @Override
    public final void onClick(View v) {
        // A patched dispatch skips onItemClick.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "a7dfb2c6d0c5057e447bb5d4f8f0f4d3", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "a7dfb2c6d0c5057e447bb5d4f8f0f4d3", new Class[]{View.class}, Void.TYPE);
        } else {
            HotelPoiListRecommendView.RecommendAdapter.onItemClick(this.listener, this.viewHolder, this.bean, v);
        }
    }
}

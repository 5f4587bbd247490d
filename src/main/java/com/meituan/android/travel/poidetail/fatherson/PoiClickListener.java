/*
 * Handles clicks on one POI row; FatherSonAdapter.onBindViewHolder creates it through create. It
 * holds the adapter, the position and the POI bean as they were at bind time. On click it passes
 * them, with the clicked view, to FatherSonAdapter.onItemClick, which calls the block's onPoiClick
 * and then bindPoi.
 */
package com.meituan.android.travel.poidetail.fatherson;

import android.view.View;

import com.meituan.android.travel.poidetail.block.fatherson.bean.FatherSonResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PoiClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction. The position is not looked up again at click time, so it is the
     * position the row had when it was bound.
     */
    private final BaseFatherSonBlock.FatherSonAdapter adapter;
    private final int position;
    private final FatherSonResponse.FatherSonPoiListBean poi;

    public PoiClickListener(BaseFatherSonBlock.FatherSonAdapter fatherSonAdapter, int i, FatherSonResponse.FatherSonPoiListBean fatherSonPoiListBean) {
        this.adapter = fatherSonAdapter;
        this.position = i;
        this.poi = fatherSonPoiListBean;
    }

    /**
     * Factory used by the adapter; it returns the dispatched listener when PatchProxy supports it,
     * and otherwise a new listener over the same three arguments.
     */
    public static View.OnClickListener create(BaseFatherSonBlock.FatherSonAdapter fatherSonAdapter, int i, FatherSonResponse.FatherSonPoiListBean fatherSonPoiListBean) {
        if (PatchProxy.isSupport(new Object[]{fatherSonAdapter, new Integer(i), fatherSonPoiListBean}, null, changeQuickRedirect, true, "aff01e72ad077dfba9de77ca86f8328a", 4611686018427387904L, new Class[]{BaseFatherSonBlock.FatherSonAdapter.class, Integer.TYPE, FatherSonResponse.FatherSonPoiListBean.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{fatherSonAdapter, new Integer(i), fatherSonPoiListBean}, null, changeQuickRedirect, true, "aff01e72ad077dfba9de77ca86f8328a", new Class[]{BaseFatherSonBlock.FatherSonAdapter.class, Integer.TYPE, FatherSonResponse.FatherSonPoiListBean.class}, View.OnClickListener.class);
        }
        return new PoiClickListener(fatherSonAdapter, i, fatherSonPoiListBean);
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c9c51dd50f27926375720480f95da3cd", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c9c51dd50f27926375720480f95da3cd", new Class[]{View.class}, Void.TYPE);
        } else {
            // This class cannot call the adapter's private getBlock, so it goes through the public
            // static onItemClick, which can.
            BaseFatherSonBlock.FatherSonAdapter.onItemClick(this.adapter, this.position, this.poi, view);
        }
    }
}

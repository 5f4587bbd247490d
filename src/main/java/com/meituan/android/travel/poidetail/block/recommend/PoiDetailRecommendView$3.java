package com.meituan.android.travel.poidetail.block.recommend;

import android.view.View;

import com.meituan.android.travel.poidetail.block.newshelf.widget.deal.cell.NMPCellView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Long-click handler that reports the pressed NMPCellView's deal id and title to the deal action
 * listener.
 */
public final class PoiDetailRecommendView$3 implements View.OnLongClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PoiDetailRecommendView recommendView;

    public PoiDetailRecommendView$3(PoiDetailRecommendView poiDetailRecommendView) {
        this.recommendView = poiDetailRecommendView;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "de3c176f1cd46b4710e98dd7ca5d35c5", 4611686018427387904L, new Class[]{View.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "de3c176f1cd46b4710e98dd7ca5d35c5", new Class[]{View.class}, Boolean.TYPE)).booleanValue();
        }
        // Any other view type, or a missing listener, is ignored, and the click is not consumed.
        if (PoiDetailRecommendView.getDealActionListener(this.recommendView) == null || !(view instanceof NMPCellView)) {
            return false;
        }
        NMPCellView cellView = (NMPCellView) view;
        // The id and title are read from the pressed view's own bean, not from a held deal.
        long id = cellView.getPoiDealCellBean().getId();
        String title = cellView.getPoiDealCellBean().getTitle();
        PoiDetailRecommendView.getDealActionListener(this.recommendView).onDealLongClick(id, title);
        // The long click is not consumed.
        return false;
    }
}

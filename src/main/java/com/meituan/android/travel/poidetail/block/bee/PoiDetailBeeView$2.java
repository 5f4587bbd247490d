package com.meituan.android.travel.poidetail.block.bee;

import android.support.v7.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Forwards scroll state changes to the view's ScrollListener. The listener is read on each change,
 * so one set later still applies.
 */
public final class PoiDetailBeeView$2 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PoiDetailBeeView beeView;

	public PoiDetailBeeView$2(PoiDetailBeeView beeView) {
        this.beeView = beeView;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        if (PatchProxy.isSupport(new Object[]{recyclerView, Integer.valueOf(i)}, this, changeQuickRedirect, false, "d4e38d927f4b1405ccd24d4286bf17ef", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView, Integer.valueOf(i)}, this, changeQuickRedirect, false, "d4e38d927f4b1405ccd24d4286bf17ef", new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onScrollStateChanged(recyclerView, i);
        // Only state 1 is forwarded, and only when a listener is set; every other state is
        // ignored.
        if (i == 1 && PoiDetailBeeView.getScrollListener(this.beeView) != null) {
            PoiDetailBeeView.getScrollListener(this.beeView).onScrollIdle();
        }
    }
}

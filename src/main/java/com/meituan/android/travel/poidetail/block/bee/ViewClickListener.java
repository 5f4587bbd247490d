/*
 * Forwards item clicks from BaseRecyclerViewAdapter to PoiDetailBeeView.onCellClick. It passes the
 * bound bee view together with the clicked item view and its adapter position.
 */
package com.meituan.android.travel.poidetail.block.bee;

import android.view.View;

import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewClickListener implements BaseRecyclerViewAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bee view that receives every click. It is fixed at construction.
     */
    private final PoiDetailBeeView view;

    public ViewClickListener(PoiDetailBeeView poiDetailBeeView) {
        this.view = poiDetailBeeView;
    }

    /**
     * Static factory. Unless PatchProxy supplies a replacement result, it returns a new listener
     * bound to the given bee view.
     */
    public static BaseRecyclerViewAdapter.OnItemClickListener create(PoiDetailBeeView poiDetailBeeView) {
        return PatchProxy.isSupport(new Object[]{poiDetailBeeView}, null, changeQuickRedirect, true, "386b211c1f83e471e6d6d28d2ce476a4", 4611686018427387904L, new Class[]{PoiDetailBeeView.class}, BaseRecyclerViewAdapter.OnItemClickListener.class) ? (BaseRecyclerViewAdapter.OnItemClickListener) PatchProxy.accessDispatch(new Object[]{poiDetailBeeView}, null, changeQuickRedirect, true, "386b211c1f83e471e6d6d28d2ce476a4", new Class[]{PoiDetailBeeView.class}, BaseRecyclerViewAdapter.OnItemClickListener.class) : new ViewClickListener(poiDetailBeeView);
    }

    @Override
    public final void onItemClick(View view, int i) {
        // The int position is boxed for the patch arguments while its declared type stays
        // Integer.TYPE. A patched version replaces the forwarding below.
        if (PatchProxy.isSupport(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "7464540f2eab800c237a1b8885a68cfd", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "7464540f2eab800c237a1b8885a68cfd", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The parameter named view shadows the field, so the bee view is read through
            // this.view. The arguments go in the order bee view, clicked item view, position.
            PoiDetailBeeView.onCellClick(this.view, view, i);
        }
    }
}

/*
 * Renders one shelf detail as a vertical stack of cell views and tags each cell for click
 * tracking. bindRecommend applies the detail's visibility, clears earlier children and adds a view
 * for every non-null cell. It gets each view through createCellView, which asks the cell bean to
 * build it against this view's context. Each cell's tracking extras carry the given destination id
 * along with the cell's own id.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.travel.destinationhomepage.block.shelf.TravelDestinationShelfViewAttrBean;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DestinationRecommendView extends LinearLayout {
    /**
     * A registered redirect on this hook takes over any guarded method of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public DestinationRecommendView(@NonNull final Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "13b1557a34f149483959aa66b87e9045", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "13b1557a34f149483959aa66b87e9045", new Class[]{Context.class}, Void.TYPE);
        } else if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d0fbaea1b0303d0b6df7206088a26aa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            if (!isInEditMode()) {
                setOrientation(VERTICAL);
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d0fbaea1b0303d0b6df7206088a26aa", new Class[0], Void.TYPE);
        }
    }
    
    public final void bindRecommend(TravelDestinationShelfViewAttrBean.ShelfDetailBean detail, long destId) {
        if (PatchProxy.isSupport(new Object[] { detail, new Long(destId) }, this, changeQuickRedirect, false, "c6bd11b388e9ca01c267fb266f808299",
                4611686018427387904L, new Class[] { TravelDestinationShelfViewAttrBean.ShelfDetailBean.class, Long.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { detail, new Long(destId) }, this, changeQuickRedirect, false, "c6bd11b388e9ca01c267fb266f808299",
                    new Class[] { TravelDestinationShelfViewAttrBean.ShelfDetailBean.class, Long.TYPE }, Void.TYPE);
            return;
        }
        // A GONE detail hides the view and returns before the children are removed, so the old
        // cells stay in place. An INVISIBLE value is lifted to VISIBLE by the check below.
        setVisibility(detail.cellsVisibility);
        if (detail.cellsVisibility == View.GONE) {
            return;
        }
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
        // The children are cleared before adding, so binding twice does not duplicate the cells.
        removeAllViews();
        // Null cells are skipped, as are cells whose bean builds no view; neither gets any
        // tracking.
        for (TravelDestinationShelfViewAttrBean.ShelfCellData cellData : detail.cells) {
            if (cellData != null) {
                View cellOutView = createCellView(cellData);
                if (cellOutView != null) {
                    addView(cellOutView);
                    // Tracking is attached to each added view: a click event with a fixed bid and
                    // channel, a fixed tag, and extras holding destId and the cell id.
                    IcebergTracker.clickEvent(cellOutView).bid("b_t5jdd5rx").channel("travel");
                    IcebergTracker.bindTag(cellOutView, "travel_destination_hot_recommend_item_spTag");
                    IcebergTracker.extras(cellOutView).setDestinationId(destId).setItemId(cellData.id);
                }
            }
        }
    }

    /**
     * Returns whatever the cell bean builds, which may be null; bindRecommend skips a null result.
     */
    private View createCellView(TravelDestinationShelfViewAttrBean.ShelfCellData cellData) {
        if (PatchProxy.isSupport(new Object[] { cellData }, this, changeQuickRedirect, false, "c04f3293a137a43fc05210c50bba68eb",
                4611686018427387904L, new Class[] { TravelDestinationShelfViewAttrBean.ShelfCellData.class }, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[] { cellData }, this, changeQuickRedirect, false, "c04f3293a137a43fc05210c50bba68eb",
                    new Class[] { TravelDestinationShelfViewAttrBean.ShelfCellData.class }, View.class);
        }
        // the cell reuses a recycled CellView of its bean when one is available
        return cellData.getView(getContext());
    }
}

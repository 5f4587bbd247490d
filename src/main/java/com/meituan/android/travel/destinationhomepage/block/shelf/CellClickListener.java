/*
 * A click listener for one shelf cell. CellView.setData builds it through create, capturing the
 * cell's data and the context of that bind. onClick hands both, with the clicked view, to
 * CellView.onCellClick, which opens the cell's uri.
 */
package com.meituan.android.travel.destinationhomepage.block.shelf;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CellClickListener implements View.OnClickListener {
    /**
     * Robust patch slot: when PatchProxy reports a patch for a method here, accessDispatch runs
     * instead and the body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TravelDestinationShelfViewAttrBean.ShelfCellData cellData;
    private final Context context;

    public static View.OnClickListener create(TravelDestinationShelfViewAttrBean.ShelfCellData shelfCellData, Context context) {
        if (PatchProxy.isSupport(new Object[]{shelfCellData, context}, null, changeQuickRedirect, true, "7d70522acdb7d559855bcd2093464d28", 4611686018427387904L, new Class[]{TravelDestinationShelfViewAttrBean.ShelfCellData.class, Context.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{shelfCellData, context}, null, changeQuickRedirect, true, "7d70522acdb7d559855bcd2093464d28", new Class[]{TravelDestinationShelfViewAttrBean.ShelfCellData.class, Context.class}, View.OnClickListener.class);
        }
        return new CellClickListener(shelfCellData, context);
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "14b4a1963c7bc1890ebdbefb6b0209f4", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "14b4a1963c7bc1890ebdbefb6b0209f4", new Class[]{View.class}, Void.TYPE);
        } else {
            // Holding the context keeps it reachable for as long as the view keeps this listener.
            // The data is read at click time, so changes made later to fields of the same
            // ShelfCellData object are seen.
            TravelDestinationShelfViewAttrBean.CellView.onCellClick(this.cellData, this.context, view);
        }
    }

    public CellClickListener(TravelDestinationShelfViewAttrBean.ShelfCellData shelfCellData, Context context) {
        this.cellData = shelfCellData;
        this.context = context;
    }
}

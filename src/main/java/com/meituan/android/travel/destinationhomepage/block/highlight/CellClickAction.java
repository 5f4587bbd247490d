/*
 * Wraps a clicked highlight cell in a WeaverAction so it can be dispatched. The constructor stores
 * the cell unless a Robust patch replaces the constructor body.
 */
package com.meituan.android.travel.destinationhomepage.block.highlight;

import com.meituan.android.ripperweaver.action.WeaverAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CellClickAction extends WeaverAction<HighLightData.HighLightCell> {
    public static ChangeQuickRedirect changeQuickRedirect; // Robust patch hook
    /**
     * This field is package-private, so only classes in this highlight package read it. It is the
     * same cell object the caller passed in, not a copy.
     */
    HighLightData.HighLightCell cell;

    public CellClickAction(HighLightData.HighLightCell cell) {
        if (PatchProxy.isSupport(new Object[]{cell}, this, changeQuickRedirect, false, "6e7ef987e3699e710b3bb91824d4bef2", 6917529027641081856L, new Class[]{HighLightData.HighLightCell.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cell}, this, changeQuickRedirect, false, "6e7ef987e3699e710b3bb91824d4bef2", new Class[]{HighLightData.HighLightCell.class}, Void.TYPE);
        } else {
            this.cell = cell;
        }
    }
}

/*
 * Holds the head POI cell for the block view, plus a dataChanged flag. The presenter sets the flag
 * to true when it stores a cell, and HeadViewSpotBlockView.onViewReady clears it after applying
 * that cell.
 */
package com.meituan.android.travel.search.scenicsearchresult.block.headviewspot;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchPoiCell;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HeadViewSpotModel extends ValueHolder<ScenicSearchPoiCell> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean dataChanged;

    public HeadViewSpotModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            this.dataChanged = false;
        }
    }
}

/*
 * Carries the cell of a tapped head card from HeadViewSpotBlockView to
 * HeadViewSpotPresenter.onEvent. onEvent reads poiCell directly through package access and ignores
 * the action when the cell is null.
 */
package com.meituan.android.travel.search.scenicsearchresult.block.headviewspot;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchPoiCell;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PoiClickAction extends BaseAction<ScenicSearchPoiCell> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so the presenter can read it; may be null.
     */
    ScenicSearchPoiCell poiCell;

    public PoiClickAction(ScenicSearchPoiCell poiCell) {
        if (PatchProxy.isSupport(new Object[]{poiCell}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{ScenicSearchPoiCell.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiCell}, this, changeQuickRedirect, false, "", new Class[]{ScenicSearchPoiCell.class}, Void.TYPE);
        } else {
            this.poiCell = poiCell;
        }
    }
}

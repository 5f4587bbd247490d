/*
 * Keeps the block's current ScenicSpotsData, through the inherited getData and setData, plus the
 * destination city id. The presenter writes both from its subscriptions, and the view reads them
 * in onViewReady to bind the rank group view and its tracking extras.
 */
package com.meituan.android.travel.destinationhomepage.block.scenicspotsblock;

import com.meituan.android.travel.destinationhomepage.block.DestinationBlockModel;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ScenicSpotsModel extends DestinationBlockModel<ScenicSpotsData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    // -1 until a city id has been received
    long cityId;

    public ScenicSpotsModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e267894708b23377ac997a9e56e5ace", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e267894708b23377ac997a9e56e5ace", new Class[0], Void.TYPE);
        } else {
            this.cityId = -1L;
        }
    }

    /**
     * Returns the header of the current data, or null when no data has been set yet; the presenter
     * assigns a header only when the ranking data carries header info.
     */
    @Override
    public final IconTitleArrowView.ArrowViewData getTitleData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d4927401c5fc660e421ad8da9d6c8b0", 4611686018427387904L, new Class[0], IconTitleArrowView.ArrowViewData.class)) {
            return (IconTitleArrowView.ArrowViewData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d4927401c5fc660e421ad8da9d6c8b0", new Class[0], IconTitleArrowView.ArrowViewData.class);
        }
        ScenicSpotsData data = getData();
        if (data != null) {
            return data.header;
        }
        return null;
    }

}

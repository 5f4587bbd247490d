/*
 * Model behind the recommend shelf block: it holds the shelf data through its
 * DestinationBlockModel base and starts cityId at -1. It exposes the data's headerData as the
 * block's title data, or null when no data is set.
 */
package com.meituan.android.travel.destinationhomepage.block.shelf;

import com.meituan.android.travel.destinationhomepage.block.DestinationBlockModel;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShelfModel extends DestinationBlockModel<TravelDestinationShelfViewAttrBean> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by DestinationRecommendBlock in the same package; it holds -1 from construction until
     * something assigns it.
     */
    long cityId;

    public ShelfModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "34e8e82d648f0c4ec3ea8cd4679769ab", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "34e8e82d648f0c4ec3ea8cd4679769ab", new Class[0], Void.TYPE);
        } else {
            this.cityId = -1L;
        }
    }

    @Override
    public final IconTitleArrowView.ArrowViewData getTitleData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0532e63221e90d00fa994bc4e3dbe90a", 4611686018427387904L, new Class[0], IconTitleArrowView.ArrowViewData.class)) {
            return (IconTitleArrowView.ArrowViewData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0532e63221e90d00fa994bc4e3dbe90a", new Class[0], IconTitleArrowView.ArrowViewData.class);
        }
        TravelDestinationShelfViewAttrBean bean = getData();
        // With no data set, the title data is null and no exception is raised.
        if (bean != null) {
            return bean.headerData;
        }
        return null;
    }
}

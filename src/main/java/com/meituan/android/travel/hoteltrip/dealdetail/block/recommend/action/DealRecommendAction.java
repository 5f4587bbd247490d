/*
 * Wraps one JJDealNewCellData as a BaseAction and exposes it through the public cellData field.
 * The constructor stores the cell only when PatchProxy reports no redirect; otherwise the
 * dispatched call runs in its place and cellData stays null.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.recommend.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.android.travel.hoteltrip.list.bean.JJDealNewCellData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DealRecommendAction extends BaseAction<JJDealNewCellData> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by the constructor; readers get the cell exactly as it was passed in, including null.
     */
    public JJDealNewCellData cellData;

    public DealRecommendAction(JJDealNewCellData cellData) {
        if (PatchProxy.isSupport(new Object[]{cellData}, this, changeQuickRedirect, false, "446fa4ed1e57a94b21e0b1ebc03235bf", 6917529027641081856L, new Class[]{JJDealNewCellData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cellData}, this, changeQuickRedirect, false, "446fa4ed1e57a94b21e0b1ebc03235bf", new Class[]{JJDealNewCellData.class}, Void.TYPE);
        } else {
            this.cellData = cellData;
        }
    }
}

/*
 * Holds the buy-limit counters for the visitor block: the limit on selectable visitors, the
 * current selected count, a visitor state code and any buy-limit details. A new instance starts
 * with one selected and state 0, and updateLimit resets the counts from booking values and clears
 * the details.
 */
package com.meituan.android.travel.buy.common.block.visitor.viewmodel;

import com.meituan.android.travel.buy.common.block.visitor.utils.VisitorUtils;
import com.meituan.android.travel.buy.common.retrofit.bean.VisitorContactsBuyLimitResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class VisitorBuyLimitState {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<VisitorContactsBuyLimitResponseData.BuyLimitInfo> buyLimitInfos;
    /**
     * Upper bound compared with the form count when choosing the title tip; set by updateLimit or
     * directly by changeSelectedCount.
     */
    public int limitCount;
    /**
     * Target form count from the last resize or refresh; starts at 1.
     */
    public int selectedCount;
    /**
     * Code written by RecommendViewModel.updateBuyLimitState, from 1 to 3 there; 0 until first
     * computed.
     */
    public int visitorState;

    public VisitorBuyLimitState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "88bc1f34c9d738b807820b56ff65d9ea", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88bc1f34c9d738b807820b56ff65d9ea", new Class[0], Void.TYPE);
            return;
        }
        this.visitorState = 0;
        this.selectedCount = 1;
    }

    /**
     * Takes i as the selected count and clamps i2 and i3 through VisitorUtils.clampPageIndex with
     * 1 into limitCount. It drops any earlier buy-limit details.
     */
    public final void updateLimit(int i, int i2, int i3) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), new Integer(i3)}, this, changeQuickRedirect, false, "2c9631707889415f87fe53268ade23a4", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), new Integer(i3)}, this, changeQuickRedirect, false, "2c9631707889415f87fe53268ade23a4", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.selectedCount = i;
        this.limitCount = VisitorUtils.clampPageIndex(i2, i3, 1);
        this.buyLimitInfos = null;
    }
}

/*
 * Holds the StrategyInfo for the strategy card along with a block id that DestinationStrategyBlock
 * hands to the tracker, and offers the info's arrow data as the block's title data.
 */
package com.meituan.android.travel.destinationhomepage.block.strategy;

import com.meituan.android.travel.destinationhomepage.block.DestinationBlockModel;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StrategyModel extends DestinationBlockModel<StrategyInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so classes in this package can read or set it;
     * DestinationStrategyBlock.onViewReady reads it for tracking.
     */
    long lastBlockId;

    public StrategyModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e506836fccfff6ca2cea415684addf3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e506836fccfff6ca2cea415684addf3", new Class[0], Void.TYPE);
        } else {
            // -1 is the starting value, and it is set only when the constructor is not redirected.
            this.lastBlockId = -1L;
        }
    }

    @Override
    public final IconTitleArrowView.ArrowViewData getTitleData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7616cc2a06f7e97a7710b1f5759524c", 4611686018427387904L, new Class[0], IconTitleArrowView.ArrowViewData.class)) {
            return (IconTitleArrowView.ArrowViewData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7616cc2a06f7e97a7710b1f5759524c", new Class[0], IconTitleArrowView.ArrowViewData.class);
        }
        // With no value yet there is no title data, so null is returned rather than the arrow
        // data.
        StrategyInfo strategyInfo = getValue();
        if (strategyInfo != null) {
            return strategyInfo.arrowData;
        }
        return null;
    }
}

/*
 * Holds the hot-recommend data for HotRecommendBlock2 and reports a change only through the
 * package-visible needsRefresh flag, which the block reads and clears in onViewReady.
 */
package com.meituan.android.travel.destinationhomepage.block.hotrecommendblock;

import com.meituan.android.travel.base.ripper.ChangeTrackingModel;

public class HotRecommendModel extends ChangeTrackingModel<TripHomepageHotRecommendData> {

    boolean needsRefresh;

    public HotRecommendModel() {
        needsRefresh = false;
    }

    @Override
    public final void setData(TripHomepageHotRecommendData data) {
        super.setData(data);
    }


    @Override
    public final boolean isChanged() {
        return needsRefresh;
    }
}

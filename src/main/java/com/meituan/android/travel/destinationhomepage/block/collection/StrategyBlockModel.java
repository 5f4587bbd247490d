/*
 * Holds the strategy block's TravelStrategyData under ChangeTrackingModel, starting from a freshly
 * constructed TravelStrategyData rather than no data.
 */
package com.meituan.android.travel.destinationhomepage.block.collection;

import com.meituan.android.travel.base.ripper.ChangeTrackingModel;
import com.meituan.android.travel.destinationhomepage.data.TravelStrategyData;

public class StrategyBlockModel extends ChangeTrackingModel<TravelStrategyData> {
    public StrategyBlockModel() {
        setData(new TravelStrategyData());
    }
}

package com.meituan.android.travel.buy.ticket.block.lion;

import com.meituan.android.travel.buy.ticket.retrofit.bean.OrderLevelResponseData;

import java.util.List;

/**
 * Holds the order levels the presenter hands to the view's model.
 */
public final class OrderLevelState {
    /**
     * A null or empty list makes the view hide the whole block.
     */
    public List<OrderLevelResponseData.OrderLevelsBean> levels;
    // Set when new levels arrive; the view clears it once it has rebuilt its content.
    public boolean visible;
}

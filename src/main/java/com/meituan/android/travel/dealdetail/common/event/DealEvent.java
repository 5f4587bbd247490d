package com.meituan.android.travel.dealdetail.common.event;

/**
 * Asks the deal page to switch to another deal, such as one picked from the deal's aggregation.
 */
public class DealEvent {
    public long dealId;

    public DealEvent(long dealId) {
        this.dealId = dealId;
    }
}

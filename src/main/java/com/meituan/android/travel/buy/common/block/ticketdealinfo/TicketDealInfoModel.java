/*
 * Creates its DealInfoState up front, so getValue returns a state right after construction.
 */
package com.meituan.android.travel.buy.common.block.ticketdealinfo;

import com.meituan.android.ripperweaver.model.ValueHolder;

public class TicketDealInfoModel extends ValueHolder<DealInfoState> {
    public TicketDealInfoModel() {
        setValue(new DealInfoState());
    }
}

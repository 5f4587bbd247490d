/*
 * Event carrying a list of TicketDealInfo items; the constructor keeps the given list reference,
 * so later changes to that list show through.
 */
package com.meituan.android.travel.buy.common.event;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.buy.ticket.data.TicketDealInfo;

import java.util.List;

public class VisitorsChangedEvent extends Event {
    public List<TicketDealInfo> items;
    public VisitorsChangedEvent(List<TicketDealInfo> items)
    {
        this.items = items;
    }
}

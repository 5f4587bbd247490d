/*
 * Carries a count from TicketCountView to the presenter, with byUser telling whether the user
 * caused it.
 */
package com.meituan.android.travel.dealdetail.spu.block.ticketcount;

public final class CountChangedEvent {
    public boolean byUser;
    public int count;

    public CountChangedEvent(int newCount, boolean fromUserAction) {
        this.count = newCount;
        this.byUser = fromUserAction;
    }
}

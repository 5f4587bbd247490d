/*
 * Carries the count the presenter settled on, and whether the user caused it, under its own event
 * key.
 */
package com.meituan.android.travel.dealdetail.spu.block.ticketcount;

public class CountUpdateEvent {
    public boolean byUser;
    public int count;

    public CountUpdateEvent(int updatedCount, boolean fromUserAction) {
        this.count = updatedCount;
        this.byUser = fromUserAction;
    }
}

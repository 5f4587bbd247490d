/*
 * Holds the count row state that the presenter writes and the view binds.
 */
package com.meituan.android.travel.buy.common.block.ticketcount;

public final class TicketCountModel {
    public int count;
    public boolean limited;
    public String label;
    public String tips;
    public int minimum;
    public int maximum;
    public int channel;
}

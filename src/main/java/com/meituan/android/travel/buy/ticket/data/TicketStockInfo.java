/*
 * Plain stock entry with a name, validity time, availability, count limits and a selected flag.
 */
package com.meituan.android.travel.buy.ticket.data;

public class TicketStockInfo {
    public String name;
    public long validUntil;
    public boolean available;
    public int maxCount;
    public int minCount;
    public boolean selected;
}

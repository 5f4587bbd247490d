/*
 * Event that carries a refresh flag, which starts out true.
 */
package com.meituan.android.travel.buy.ticket.event;

public class RefreshEvent {
    public boolean enabled = true;
}

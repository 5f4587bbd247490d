/*
 * Event carrying a single order id as a public long, set by its only constructor.
 */
package com.meituan.android.travel.buy.grouptour.event;

import com.meituan.android.ripperweaver.event.Event;

public class OrderIdEvent extends Event {
    public long orderId;

    public OrderIdEvent(long orderId) {
        this.orderId = orderId;
    }
}

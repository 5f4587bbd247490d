/*
 * Event object that carries a single free-text message.
 */
package com.meituan.android.travel.buy.ticket.event;

public class MessageEvent {

    public String message;

}

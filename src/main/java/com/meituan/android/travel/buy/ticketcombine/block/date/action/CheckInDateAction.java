/*
 * A final DateInfo subtype that carries a check-in Date; only its class sets it apart from other
 * DateInfo values.
 */
package com.meituan.android.travel.buy.ticketcombine.block.date.action;

import com.meituan.android.travel.buy.lion.session.date.DateInfo;

import java.util.Date;

public final class CheckInDateAction extends DateInfo {
    public CheckInDateAction(Date date) {
        super(date);
    }
}

/*
 * A final DateInfo subtype that carries a check-out Date; only its class sets it apart from other
 * DateInfo values.
 */
package com.meituan.android.travel.buy.ticketcombine.block.date.action;

import com.meituan.android.travel.buy.lion.session.date.DateInfo;

import java.util.Date;

public final class CheckOutDateAction extends DateInfo {
    public CheckOutDateAction(Date date) {
        super(date);
    }
}

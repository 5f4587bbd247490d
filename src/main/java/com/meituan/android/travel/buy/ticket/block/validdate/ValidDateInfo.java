/*
 * Plain holder that carries the valid date, the price text and the hidden flag from presenter to
 * view.
 */
package com.meituan.android.travel.buy.ticket.block.validdate;

public final class ValidDateInfo {

    public String validDate;
    public boolean hidden;
    public String priceText;
}

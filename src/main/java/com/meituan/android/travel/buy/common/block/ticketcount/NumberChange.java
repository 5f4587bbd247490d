/*
 * Carries a range change's value and limit from the count view to the presenter.
 */
package com.meituan.android.travel.buy.common.block.ticketcount;

public final class NumberChange {
    public int value;
    public int limit;
}

package com.meituan.android.travel.buy.common.block.ticketdealinfo;

/**
 * Event posted when the "more" text of the deal info view is clicked.
 */
public final class TicketDealInfoConstants {
}

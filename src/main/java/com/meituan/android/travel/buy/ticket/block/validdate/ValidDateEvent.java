/*
 * Empty marker event that ValidDatePresenter posts when the valid date has already ended.
 */
package com.meituan.android.travel.buy.ticket.block.validdate;

public class ValidDateEvent {

}

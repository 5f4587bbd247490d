/*
 * Payload-free signal type: SubmitPresenter.onEvent reacts only to its type and turns it into a
 * SubmitEvent write.
 */
package com.meituan.android.travel.buy.hotelx.block.submit;

public class SubmitTrigger {
}

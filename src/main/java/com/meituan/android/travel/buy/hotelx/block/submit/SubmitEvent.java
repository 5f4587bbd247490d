/*
 * Event type whose whiteboard key SubmitPresenter writes when it receives a SubmitTrigger.
 */
package com.meituan.android.travel.buy.hotelx.block.submit;

import com.meituan.android.ripperweaver.event.Event;

public class SubmitEvent extends Event {
}

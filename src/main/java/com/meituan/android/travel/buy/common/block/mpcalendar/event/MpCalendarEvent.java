/*
 * Declares an empty event type with no fields or methods.
 */
package com.meituan.android.travel.buy.common.block.mpcalendar.event;

public class MpCalendarEvent {
}

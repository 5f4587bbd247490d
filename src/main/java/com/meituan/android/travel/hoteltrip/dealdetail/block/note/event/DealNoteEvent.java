/*
 * Declares an Event subtype that adds no fields or behaviour of its own.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.note.event;

import com.meituan.android.ripperweaver.event.Event;

public class DealNoteEvent extends Event {
}

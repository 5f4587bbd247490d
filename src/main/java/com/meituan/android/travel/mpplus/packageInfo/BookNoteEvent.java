/*
 * Empty marker event that the booking-notes view sends when the phone dialog opens.
 */
package com.meituan.android.travel.mpplus.packageInfo;

public final class BookNoteEvent {
    public BookNoteEvent() {
    }
}

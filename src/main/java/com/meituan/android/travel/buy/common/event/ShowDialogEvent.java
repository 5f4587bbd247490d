package com.meituan.android.travel.buy.common.event;

import com.meituan.android.ripperweaver.event.Event;

/**
 * Has no fields; receivers decide which dialog to show.
 */
public class ShowDialogEvent extends Event {
}

/*
 * Event subtype with no members of its own; it differs from Event only by type.
 */
package com.meituan.android.travel.mpplus.net;

import com.meituan.android.ripperweaver.event.Event;

public class MpplusDealEvent extends Event{
}

/*
 * Has no fields or constructor; its class alone identifies it.
 */
package com.meituan.android.travel.buy.common.event;

import com.meituan.android.ripperweaver.event.Event;

public class CloseEvent extends Event {
}

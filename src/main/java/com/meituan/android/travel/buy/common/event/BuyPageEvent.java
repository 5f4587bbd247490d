/*
 * Declares no data; receivers can tell it apart only by its type.
 */
package com.meituan.android.travel.buy.common.event;

import com.meituan.android.ripperweaver.event.Event;

public class BuyPageEvent extends Event {
}

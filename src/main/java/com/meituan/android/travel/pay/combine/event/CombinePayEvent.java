/*
 * Empty Event subclass with no fields or methods of its own, so only its type carries meaning.
 */
package com.meituan.android.travel.pay.combine.event;

import com.meituan.android.ripperweaver.event.Event;

public class CombinePayEvent extends Event {
}

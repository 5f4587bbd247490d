/*
 * Bare Event subclass with no state or overrides of its own.
 */
package com.meituan.android.travel.homepage.event;

import com.meituan.android.ripperweaver.event.Event;

public class TripHomeLoadEvent extends Event {
}

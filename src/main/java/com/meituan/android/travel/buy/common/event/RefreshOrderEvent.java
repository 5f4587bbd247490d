package com.meituan.android.travel.buy.common.event;

import com.meituan.android.ripperweaver.event.Event;

/**
 * Has no payload; receivers reload the order on this type alone.
 */
public class RefreshOrderEvent extends Event {
}

/*
 * Holds no fields of its own; only its type carries meaning.
 */
package com.meituan.android.travel.buy.common.event;

import com.meituan.android.ripperweaver.event.Event;

public class BuyRefreshEvent extends Event {
}

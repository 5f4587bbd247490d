/*
 * Event subtype with no fields or methods of its own.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.shopinfo.event;

import com.meituan.android.ripperweaver.event.Event;

public class ShopInfoEvent extends Event {
}

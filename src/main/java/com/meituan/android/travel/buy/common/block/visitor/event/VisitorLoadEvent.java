/*
 * Empty Event subclass that carries no data; only its type tells it apart.
 */
package com.meituan.android.travel.buy.common.block.visitor.event;

import com.meituan.android.ripperweaver.event.Event;

public class VisitorLoadEvent extends Event {
}

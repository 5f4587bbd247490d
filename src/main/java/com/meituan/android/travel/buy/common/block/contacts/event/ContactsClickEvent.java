/*
 * Empty Event subclass; only its type distinguishes it from other events.
 */
package com.meituan.android.travel.buy.common.block.contacts.event;

import com.meituan.android.ripperweaver.event.Event;

public class ContactsClickEvent extends Event {
}

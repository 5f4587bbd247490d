/*
 * Empty Event that PromisePresenter subscribes to by class, and each arrival calls showNote.
 */
package com.meituan.android.travel.destinationhomepage.block.promise;

import com.meituan.android.ripperweaver.event.Event;

public class PromiseEvent extends Event {
}

/*
 * Event reporting whether the shelf is now expanded or collapsed.
 */
package com.meituan.android.travel.poidetail.block.newshelf.action;

import com.meituan.android.ripperweaver.event.Event;

public class ShelfToggleEvent extends Event {
    /**
     * The class's single constructor always overwrites this default of true.
     */
    public boolean expanded = true;

    public ShelfToggleEvent(boolean expanded) {
        this.expanded = expanded;
    }
}

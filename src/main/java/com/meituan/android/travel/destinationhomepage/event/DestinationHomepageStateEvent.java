package com.meituan.android.travel.destinationhomepage.event;

import com.meituan.android.ripperweaver.event.Event;

public class DestinationHomepageStateEvent extends Event {
    /**
     * Public and mutable, so it becomes true only through assignment after construction.
     */
    public boolean enabled;

    // The argument is not stored; the flag always starts out false.
    public DestinationHomepageStateEvent(boolean enabled) {
        this.enabled = false;
    }
}

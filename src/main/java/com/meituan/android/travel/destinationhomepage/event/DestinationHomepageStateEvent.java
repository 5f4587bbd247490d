package com.meituan.android.travel.destinationhomepage.event;

import com.meituan.android.ripperweaver.event.Event;

public class DestinationHomepageStateEvent extends Event {
    /**
     * Public and mutable; starts out with the value passed to the constructor.
     */
    public boolean enabled;

    // The argument is stored as the initial value of the flag.
    public DestinationHomepageStateEvent(boolean enabled) {
        this.enabled = enabled;
    }
}

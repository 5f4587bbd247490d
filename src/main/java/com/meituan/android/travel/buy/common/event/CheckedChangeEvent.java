/*
 * Event carrying one boolean, enabled, set at construction but public and writable.
 */
package com.meituan.android.travel.buy.common.event;

import com.meituan.android.ripperweaver.event.Event;

public class CheckedChangeEvent extends Event {

    public boolean enabled;
    public CheckedChangeEvent(boolean enabled)
    {
        this.enabled = enabled;
    }
}

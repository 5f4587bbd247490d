/*
 * Event describing a shelf scroll: the target view, the vertical offset and whether to animate. It
 * also has optional module tracking strings, which the constructor leaves null.
 */
package com.meituan.android.travel.poidetail.block.newshelf.action;

import android.view.View;

import com.meituan.android.ripperweaver.event.Event;

public class ShelfScrollEvent extends Event {
    public boolean animated;
    /**
     * Stored as given; the event does not clamp or check the offset.
     */
    public int scrollY;
    public View view;

    public ShelfScrollEvent(int scrollY, View v, boolean animated) {
        this.scrollY = scrollY;
        this.view = v;
        this.animated = animated;
    }

    /** The shelf module the scroll happened in, and its trace, style and response module; unset: null. */
    public String moduleId;
    public String traceId;
    public String styleType;
    public String responseModule;

    public String getModuleId() {
        return this.moduleId;
    }

    public String getTraceId() {
        return this.traceId;
    }

    public String getStyleType() {
        return this.styleType;
    }

    public String getResponseModule() {
        return this.responseModule;
    }
}

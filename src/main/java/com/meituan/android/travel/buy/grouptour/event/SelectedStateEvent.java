/*
 * Event carrying one boolean flag, set by its only constructor; the false default is always
 * overwritten.
 */
package com.meituan.android.travel.buy.grouptour.event;

import com.meituan.android.ripperweaver.event.Event;

public class SelectedStateEvent extends Event {
    public boolean selected = false;


    public SelectedStateEvent(boolean selected) {
        this.selected = selected;
    }
}

/*
 * Event carrying a position, a type code and a text; the only constructor overwrites the field
 * defaults of 1 and 0 with its arguments.
 */
package com.meituan.android.travel.buy.grouptour.event;

import com.meituan.android.ripperweaver.event.Event;

public class SelectionEvent extends Event {
    public int position = 1;
    public int type = 0;
    public String text;

    public SelectionEvent(int position, int type, String text) {
        this.position = position;
        this.type = type;
        this.text = text;
    }
}

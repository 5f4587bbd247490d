package com.meituan.android.travel.poidetail.block.newshelf.action;

import android.view.View;

import com.meituan.android.ripperweaver.event.Event;

/**
 * Requests a scroll of the page to scrollY, with view as the anchor and optional animation.
 */
public class ShelfScrollEvent extends Event {
    public boolean animated;
    public int scrollY;
    public View view;

    public ShelfScrollEvent(int scrollY, View v, boolean animated) {
        this.scrollY = scrollY;
        this.view = v;
        this.animated = animated;
    }
}

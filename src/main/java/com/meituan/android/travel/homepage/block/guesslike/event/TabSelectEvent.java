/*
 * Event pairing the anchor title that was selected with a View, both stored exactly as given, null
 * included, for whichever receiver handles the event.
 */
package com.meituan.android.travel.homepage.block.guesslike.event;

import android.view.View;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.widgets.TravelScrollAnchorTabGroupView;

public class TabSelectEvent extends Event {
    public TravelScrollAnchorTabGroupView.AnchorTitle tab;
    public View view;

    public TabSelectEvent(TravelScrollAnchorTabGroupView.AnchorTitle tab, View view) {
        this.tab = tab;
        this.view = view;
    }
}

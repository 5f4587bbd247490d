/*
 * Plain event carrying the same four values as GuessLikeTabAction: anchor title, anchor view,
 * start and end index. It has no patch hook, so every field is always assigned from the arguments.
 */
package com.meituan.android.travel.destinationhomepage.block.guesslikeblock.event;

import android.view.View;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.widgets.TravelScrollAnchorTabGroupView;

public class GuessLikeTabEvent extends Event {
    public TravelScrollAnchorTabGroupView.AnchorTitle anchorTab;
    public View anchorView;
    public int endIndex;
    public int startIndex;

    public GuessLikeTabEvent(TravelScrollAnchorTabGroupView.AnchorTitle anchorTab2, View anchorView2, int startIndex2, int endIndex2) {
        this.anchorTab = anchorTab2;
        this.anchorView = anchorView2;
        this.startIndex = startIndex2;
        this.endIndex = endIndex2;
    }
}

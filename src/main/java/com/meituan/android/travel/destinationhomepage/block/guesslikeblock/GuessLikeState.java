/*
 * Holds the block's rendered items, the city id (-1 until one arrives) and a flag for pending
 * statistics.
 */
package com.meituan.android.travel.destinationhomepage.block.guesslikeblock;

import com.meituan.widget.anchorlistview.data.AnchorItem;

import java.util.List;

public final class GuessLikeState {
    public long cityId = -1;
    public List<AnchorItem> items;
    public boolean statsPending;
}

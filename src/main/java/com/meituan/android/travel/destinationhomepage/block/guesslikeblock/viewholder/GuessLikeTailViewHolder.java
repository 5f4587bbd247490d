/*
 * RecyclerView holder for a GuessLikeTailBlock row; the constructor casts the item view, so any
 * other view type throws ClassCastException.
 */
package com.meituan.android.travel.destinationhomepage.block.guesslikeblock.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.travel.widgets.anchorlist.GuessLikeTailBlock;

public final class GuessLikeTailViewHolder extends RecyclerView.ViewHolder {
    public GuessLikeTailBlock tailBlock;

    public GuessLikeTailViewHolder(View view) {
        super(view);
        this.tailBlock = (GuessLikeTailBlock) view;
    }
}

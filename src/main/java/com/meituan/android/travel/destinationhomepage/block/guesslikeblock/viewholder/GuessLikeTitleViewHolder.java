/*
 * RecyclerView holder for a GuessLikeTitleBlock row; the constructor casts the item view, so any
 * other view type throws ClassCastException.
 */
package com.meituan.android.travel.destinationhomepage.block.guesslikeblock.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.travel.widgets.anchorlist.GuessLikeTitleBlock;

public final class GuessLikeTitleViewHolder extends RecyclerView.ViewHolder {
    public GuessLikeTitleBlock titleBlock;

    public GuessLikeTitleViewHolder(View view) {
        super(view);
        this.titleBlock = (GuessLikeTitleBlock) view;
    }
}

/*
 * RecyclerView holder whose item view must be a GuessLikeTailBlock; the constructor casts it into
 * tailBlock and throws ClassCastException for any other view.
 */
package com.meituan.android.travel.homepage.block.guesslike.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.travel.widgets.anchorlist.GuessLikeTailBlock;

public final class TailHolder extends RecyclerView.ViewHolder {
    public GuessLikeTailBlock tailBlock;

    public TailHolder(View itemView) {
        super(itemView);
        this.tailBlock = (GuessLikeTailBlock) itemView;
    }
}

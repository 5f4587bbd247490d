/*
 * RecyclerView holder whose item view must be a GuessLikeTitleBlock; the constructor casts it into
 * titleBlock and throws ClassCastException for any other view.
 */
package com.meituan.android.travel.homepage.block.guesslike.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.travel.widgets.anchorlist.GuessLikeTitleBlock;

public final class TitleHolder extends RecyclerView.ViewHolder {
    public GuessLikeTitleBlock titleBlock;

    public TitleHolder(View itemView) {
        super(itemView);
        this.titleBlock = (GuessLikeTitleBlock) itemView;
    }
}

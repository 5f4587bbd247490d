/*
 * RecyclerView holder whose item view must be an AnchorView; the constructor casts it into
 * anchorView, so any other view type throws ClassCastException.
 */
package com.meituan.android.travel.homepage.block.guesslike.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.widget.anchorlistview.widgets.AnchorView;

public final class AnchorHolder extends RecyclerView.ViewHolder {
    public AnchorView anchorView;

    public AnchorHolder(View itemView) {
        super(itemView);
        this.anchorView = (AnchorView) itemView;
    }
}

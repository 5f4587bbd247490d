/*
 * RecyclerView holder for an MPDealView row; the constructor casts the item view, so any other
 * view throws ClassCastException.
 */
package com.meituan.android.travel.destinationhomepage.block.guesslikeblock.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.travel.deal.MPDealView;

public final class MPDealViewHolder extends RecyclerView.ViewHolder {
    public MPDealView dealView;

    public MPDealViewHolder(View view) {
        super(view);
        this.dealView = (MPDealView) view;
    }
}

/*
 * RecyclerView holder for a TuanDealView row; the constructor casts the item view, so any other
 * view type throws ClassCastException.
 */
package com.meituan.android.travel.destinationhomepage.block.guesslikeblock.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.travel.deal.TuanDealView;

public final class TuanDealViewHolder extends RecyclerView.ViewHolder {
    public TuanDealView dealView;

    public TuanDealViewHolder(View view) {
        super(view);
        this.dealView = (TuanDealView) view;
    }
}

/*
 * RecyclerView holder for a JJDealView row; the constructor casts the item view, so any other view
 * type throws ClassCastException.
 */
package com.meituan.android.travel.destinationhomepage.block.guesslikeblock.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.travel.hoteltrip.list.JJDealView;

public final class JJDealViewHolder extends RecyclerView.ViewHolder {
    public JJDealView dealView;

    public JJDealViewHolder(View view) {
        super(view);
        this.dealView = (JJDealView) view;
    }
}

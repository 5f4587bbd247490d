/*
 * RecyclerView holder for a PoiListCellView row; the constructor casts the item view, so any other
 * view type throws ClassCastException.
 */
package com.meituan.android.travel.destinationhomepage.block.guesslikeblock.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.travel.trip.list.poilist.widget.PoiListCellView;

public final class PoiListCellViewHolder extends RecyclerView.ViewHolder {
    public PoiListCellView cellView;

    public PoiListCellViewHolder(View view) {
        super(view);
        this.cellView = (PoiListCellView) view;
    }
}

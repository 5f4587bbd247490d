/*
 * Holds one DealCellView item for a RecyclerView and exposes it, already cast, through a public
 * field.
 */
package com.meituan.android.travel.search.scenicsearchresult.block.poideallist.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.travel.search.scenicsearchresult.block.poideallist.view.DealCellView;

public final class DealCellViewHolder extends RecyclerView.ViewHolder {

    public DealCellView dealCellView;

    public DealCellViewHolder(View view) {
        super(view);
        // Any item view of another class fails here with a ClassCastException.
        this.dealCellView = (DealCellView) view;
    }
}

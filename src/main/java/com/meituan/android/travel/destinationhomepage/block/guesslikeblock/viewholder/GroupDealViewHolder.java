/*
 * RecyclerView holder for a GroupDealView row; the constructor casts the item view, so any other
 * view type throws ClassCastException.
 */
package com.meituan.android.travel.destinationhomepage.block.guesslikeblock.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.travel.deal.GroupDealView;

public final class GroupDealViewHolder extends RecyclerView.ViewHolder {
    public GroupDealView dealView;

    public GroupDealViewHolder(View view) {
        super(view);
        this.dealView = (GroupDealView) view;
    }
}

/*
 * RecyclerView holder whose item view must be a GroupDealView; the constructor casts it into
 * dealView, so any other view type throws ClassCastException.
 */
package com.meituan.android.travel.homepage.block.guesslike.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.travel.deal.GroupDealView;

public final class GroupDealHolder extends RecyclerView.ViewHolder {
    public GroupDealView dealView;

    public GroupDealHolder(View itemView) {
        super(itemView);
        this.dealView = (GroupDealView) itemView;
    }
}

/*
 * RecyclerView holder whose item view must be a JJDealviewNew; the constructor casts it into
 * dealView, so any other view type throws ClassCastException.
 */
package com.meituan.android.travel.homepage.block.guesslike.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.travel.hoteltrip.list.JJDealviewNew;

public final class JJDealHolder extends RecyclerView.ViewHolder {
    public JJDealviewNew dealView;

    public JJDealHolder(View itemView) {
        super(itemView);
        this.dealView = (JJDealviewNew) itemView;
    }
}

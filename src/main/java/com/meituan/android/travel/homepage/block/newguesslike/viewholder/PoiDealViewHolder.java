/*
 * Wraps a row view that must be a PoiDealView and keeps it already cast, so binding code can use
 * poiDealView without casting again.
 */
package com.meituan.android.travel.homepage.block.newguesslike.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.travel.homepage.block.newguesslike.itemview.PoiDealView;

public final class PoiDealViewHolder extends RecyclerView.ViewHolder {

    public PoiDealView poiDealView;

    public PoiDealViewHolder(View view) {
        super(view);
        poiDealView = (PoiDealView) view;
    }
}

/*
 * RecyclerView holder whose item view must be a PoiView, exposed as poiView after a cast that
 * throws for any other view.
 */
package com.meituan.android.travel.homepage.block.guesslike.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.travel.homepage.block.guesslike.PoiView;

public final class PoiHolder extends RecyclerView.ViewHolder {
    public PoiView poiView;

    public PoiHolder(View v) {
        super(v);
        this.poiView = (PoiView) v;
    }
}

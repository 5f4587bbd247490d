/*
 * RecyclerView holder wrapping an IconTitleArrowView that also keeps the Context it is given. The
 * constructor casts the item view, so any other view type throws ClassCastException.
 */
package com.meituan.android.travel.destinationhomepage.block.guesslikeblock.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.travel.widgets.IconTitleArrowView;

public final class IconTitleArrowViewHolder extends RecyclerView.ViewHolder {
    public IconTitleArrowView arrowView;
    private Context context;

    public IconTitleArrowViewHolder(Context context2, View view) {
        super(view);
        this.context = context2;
        this.arrowView = (IconTitleArrowView) view;
    }
}

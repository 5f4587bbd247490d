/*
 * Holds one FooterView item for a RecyclerView and exposes it, already cast, through a public
 * field.
 */
package com.meituan.android.travel.search.scenicsearchresult.block.poideallist.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.travel.search.scenicsearchresult.block.poideallist.view.FooterView;

public final class FooterViewHolder extends RecyclerView.ViewHolder {

    public FooterView footerView;

    public FooterViewHolder(View view) {
        super(view);
        // Any item view of another class fails here with a ClassCastException.
        this.footerView = (FooterView) view;
    }
}

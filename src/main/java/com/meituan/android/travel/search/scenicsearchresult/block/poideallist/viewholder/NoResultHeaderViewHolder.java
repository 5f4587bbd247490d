/*
 * Holds one NoResultHeaderView item for a RecyclerView and exposes it, already cast, through a
 * public field.
 */
package com.meituan.android.travel.search.scenicsearchresult.block.poideallist.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.travel.search.scenicsearchresult.block.poideallist.view.NoResultHeaderView;

public final class NoResultHeaderViewHolder extends RecyclerView.ViewHolder {

    public NoResultHeaderView noResultHeaderView;

    public NoResultHeaderViewHolder(View view) {
        super(view);
        // Any item view of another class fails here with a ClassCastException.
        this.noResultHeaderView = (NoResultHeaderView) view;
    }
}

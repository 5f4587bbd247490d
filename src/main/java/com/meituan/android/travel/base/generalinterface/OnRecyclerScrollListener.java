/*
 * Callback contract for RecyclerView scrolling: state changes go through one method and dx/dy
 * offsets through the other.
 */
package com.meituan.android.travel.base.generalinterface;

import android.support.v7.widget.RecyclerView;

public interface OnRecyclerScrollListener {
    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);
}

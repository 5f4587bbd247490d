// Stand-in for the hplus "ripper" block framework: a view layer that shows several items of a
// recycler layout. Each item's Bundle holds its index in the block under RECYCLE_COUNT and, from
// getItemViewType, its type under RECYCLE_TYPE.
package com.meituan.android.hplus.ripper.layout.recycler;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface RecyclerItemProvider {

    String RECYCLE_COUNT = "recycle_count";
    String RECYCLE_TYPE = "recycle_type";

    int getItemCount();

    int getItemViewType(Bundle item);

    RecyclerView.ViewHolder createViewHolder(Bundle item, ViewGroup parent);

    void bindViewHolder(RecyclerView.ViewHolder holder, Bundle item);

    /** Span of the item in a grid; 0 or less: the whole row. */
    default int getSpanSize(Bundle item) {
        return 0;
    }
}

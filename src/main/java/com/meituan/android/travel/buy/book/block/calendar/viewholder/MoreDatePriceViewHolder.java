/*
 * Holds the TextView with id more_date_price for one item view. The item view and click listener
 * go to ClickableViewHolder, and the text view is looked up once here, so binding code can set its
 * text without searching the view again.
 */
package com.meituan.android.travel.buy.book.block.calendar.viewholder;

import android.view.View;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.android.travel.widgets.ClickableViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MoreDatePriceViewHolder extends ClickableViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null if the item layout has no view with id more_date_price.
     */
    public TextView moreDatePriceView;

    public MoreDatePriceViewHolder(View itemView, BaseRecyclerViewAdapter.OnItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
        if (PatchProxy.isSupport(new Object[]{itemView, itemClickListener}, this, changeQuickRedirect, false, "7d3b9d258130ed6df0fa9c520a17dc85", 6917529027641081856L, new Class[]{View.class, BaseRecyclerViewAdapter.OnItemClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemView, itemClickListener}, this, changeQuickRedirect, false, "7d3b9d258130ed6df0fa9c520a17dc85", new Class[]{View.class, BaseRecyclerViewAdapter.OnItemClickListener.class}, Void.TYPE);
        } else {
            moreDatePriceView = (TextView) itemView.findViewById(R.id.more_date_price);
        }
    }
}

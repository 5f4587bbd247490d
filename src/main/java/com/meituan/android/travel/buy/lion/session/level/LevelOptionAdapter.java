/*
 * Fills a RecyclerView with option rows from a list of LevelStock.OptionDetailsBean, each inflated
 * as a checkable layout holding a label and an optional price. Callers push state through
 * setSelectedOption and setStockLimited; both store the value and redraw every row, and
 * onBindViewHolder reads them to decide each row's checked and enabled state. Rows get a fixed
 * height from itemHeight when created, and a click-tracking tag when a non-empty bid was given.
 * Each method first asks PatchProxy whether a replacement is registered on changeQuickRedirect
 * and, if one is, hands its arguments over and skips the body below.
 */
package com.meituan.android.travel.buy.lion.session.level;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.utils.PriceFormatUtils;
import com.meituan.android.travel.buy.lion.session.bean.LevelStock;
import com.meituan.android.travel.utils.TextViewHelper;
import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.android.travel.widgets.CheckableLinearLayout;
import com.meituan.android.travel.widgets.ClickableViewHolder;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LevelOptionAdapter
        extends BaseRecyclerViewAdapter<LevelStock.OptionDetailsBean, LevelOptionAdapter.OptionViewHolder> {

    /**
     * Redirect slot read by PatchProxy at the top of each method of the adapter; while it supports
     * no replacement, the bodies run as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Height in pixels written into each new row's layout params in onCreateViewHolder; only rows
     * created after a change pick up a new value, and while it is unassigned the int stays 0.
     */
    int itemHeight;
    /**
     * Matched against each bound item with equals, so whether an equal but distinct bean counts as
     * selected depends on the bean's equals; null leaves every row unchecked.
     */
    LevelStock.OptionDetailsBean selectedOption;
    /**
     * When true, rows whose stock is 0 or below are disabled; when false, every row is enabled
     * whatever its stock.
     */
    private boolean stockLimited;
    /**
     * Tracking id attached to each row's click event; null or empty means rows get no tracking
     * tag.
     */
    private String bid;

    public LevelOptionAdapter(Context context, String bid) {
        super(context, null);
        if (PatchProxy.isSupport(new Object[]{context, bid}, this, changeQuickRedirect, false,
                "a732ace1545ddf214886087d3bf260fe", 6917529027641081856L,
                new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, bid}, this, changeQuickRedirect, false,
                    "a732ace1545ddf214886087d3bf260fe", new Class[]{Context.class, String.class},
                    Void.TYPE);
            return;
        }

        // Only bid is kept here; if the redirect takes over instead, bid stays null and rows are
        // created without tracking.
        this.bid = bid;
    }

    /**
     * Replacing the selection redraws all rows, not just the old and new checked ones, because a
     * row's checked state is set only during bind.
     */
    public final void setSelectedOption(LevelStock.OptionDetailsBean selectedOption) {
        if (PatchProxy.isSupport(new Object[]{selectedOption}, this, changeQuickRedirect, false,
                "0a0073de559c421cff61ce8f4248c3d8", 4611686018427387904L,
                new Class[]{LevelStock.OptionDetailsBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selectedOption}, this, changeQuickRedirect, false,
                    "0a0073de559c421cff61ce8f4248c3d8", new Class[]{LevelStock.OptionDetailsBean.class},
                    Void.TYPE);
            return;
        }

        this.selectedOption = selectedOption;
        this.notifyDataSetChanged();
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, false,
                "0f44a69cde3e42c2f14a292ebedb847a", 4611686018427387904L,
                new Class[]{ViewGroup.class, int.class}, OptionViewHolder.class)) {
            return (OptionViewHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this,
                    changeQuickRedirect, false, "0f44a69cde3e42c2f14a292ebedb847a",
                    new Class[]{ViewGroup.class, int.class}, OptionViewHolder.class);
        }

        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trip_travel__lion_option_item, parent, false);
        // Inflating with parent and attachToRoot false gives the view layout params from parent,
        // so getLayoutParams is non-null here and the fixed height overrides the layout's own.
        itemView.getLayoutParams().height = this.itemHeight;
        // Tracking is registered once per created view, not per bind; the row index is filled in
        // later by onBindViewHolder because views are recycled across positions.
        if (!TextUtils.isEmpty(bid)) {
            IcebergTracker.clickEvent(itemView).bid(bid).channel("travel");
        }

        // listener comes from the base adapter and is handed to ClickableViewHolder so row clicks
        // reach it.
        return new OptionViewHolder(itemView, this.listener);
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        TextView labelView;
        OptionViewHolder optionHolder = holder;
        if (PatchProxy.isSupport(new Object[]{optionHolder, position}, this, changeQuickRedirect, false,
                "9064899f6446590cb2392e0f31e48847", 4611686018427387904L,
                new Class[]{OptionViewHolder.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{optionHolder, position}, this, changeQuickRedirect, false,
                    "9064899f6446590cb2392e0f31e48847", new Class[]{OptionViewHolder.class, int.class},
                    Void.TYPE);
            return;
        }

        LevelStock.OptionDetailsBean bean = getItem(position);
        // A null selection short-circuits before equals is called, so no row is checked.
        boolean isSelected = this.selectedOption != null && this.selectedOption.equals(bean);
        // Holder-level bind, patchable through the holder's own redirect
        if (PatchProxy.isSupport(new Object[]{bean, Byte.valueOf(isSelected ? (byte) 1 : (byte) 0), position},
                optionHolder, OptionViewHolder.changeQuickRedirect, false, "b6e134721015bd2082ee0c809ecdf313",
                4611686018427387904L, new Class[]{LevelStock.OptionDetailsBean.class, boolean.class,
                int.class}, Void.TYPE)) {
            // When the holder's own redirect claims the bind, none of the view updates below run
            // for this row.
            PatchProxy.accessDispatch(new Object[]{bean, Byte.valueOf(isSelected ? (byte) 1 : (byte) 0), position},
                    optionHolder, OptionViewHolder.changeQuickRedirect, false, "b6e134721015bd2082ee0c809ecdf313",
                    new Class[]{LevelStock.OptionDetailsBean.class, boolean.class, int.class},
                    Void.TYPE);
        } else {
            // The index is rewritten on every bind, so a recycled view reports its current
            // position rather than the one it was first bound to.
            IcebergTracker.extras(optionHolder.itemView).setIndex(position);
            if (this.stockLimited) {
                // Example: with stock limiting on, a bean with stock 0 gives a disabled row and
                // one with stock 3 an enabled row; enabled is set in both branches so a recycled
                // row never keeps a stale disabled state.
                optionHolder.checkable.setEnabled(bean.getStock() > 0);
            } else {
                optionHolder.checkable.setEnabled(true);
            }
            // Checked is applied even to a disabled row, so a selected option with no stock still
            // shows as checked.
            optionHolder.checkable.setChecked(isSelected);
            // The price passes through centsToYuan, then formatYuan, then into the
            // trip_travel__price_format string; a price of 0 or less hides the view with GONE so
            // it takes no space, and visibility is set in both branches for recycled rows.
            if (bean.getPrice() > 0) {
                optionHolder.priceView.setVisibility(View.VISIBLE);
                optionHolder.priceView.setText(context.getString(R.string.trip_travel__price_format,
                        PriceFormatUtils.formatYuan(PriceFormatUtils.centsToYuan(bean.getPrice()))));
            } else {
                optionHolder.priceView.setVisibility(View.GONE);
            }

            labelView = optionHolder.labelView;
            // Line limit and ellipsis were set once in the holder constructor, so bind only swaps
            // the text.
            labelView.setText(bean.getLabel());
        }
    }


    /**
     * Toggling the limit redraws every row, since each row's enabled state depends on this flag
     * together with its bean's stock.
     */
    public final void setStockLimited(boolean stockLimited) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(stockLimited ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "ab35bc01784e86af1f76d5e74896e9ae", 4611686018427387904L,
                new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(stockLimited ? (byte) 1 : (byte) 0)},
                    this, changeQuickRedirect, false, "ab35bc01784e86af1f76d5e74896e9ae",
                    new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }

        this.stockLimited = stockLimited;
        this.notifyDataSetChanged();
    }

    /**
     * Non-static inner class, so its constructor hands the outer adapter to its redirect; it looks
     * up the row's child views once so each bind reuses them.
     */
    public class OptionViewHolder extends ClickableViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        CheckableLinearLayout checkable;
        TextView labelView;
        TextView priceView;

        public OptionViewHolder(View itemView, BaseRecyclerViewAdapter.OnItemClickListener clickListener) {
            super(itemView, clickListener);
            if (PatchProxy.isSupport(
                    new Object[]{LevelOptionAdapter.this, itemView, clickListener}, this,
                    changeQuickRedirect, false, "d58e994633b3de4dadc9fec14a8e05d2",
                    6917529027641081856L,
                    new Class[]{LevelOptionAdapter.class, View.class, BaseRecyclerViewAdapter.OnItemClickListener.class},
                    Void.TYPE)) {
                PatchProxy.accessDispatch(
                        new Object[]{LevelOptionAdapter.this, itemView, clickListener}, this,
                        changeQuickRedirect, false, "d58e994633b3de4dadc9fec14a8e05d2",
                        new Class[]{LevelOptionAdapter.class, View.class, BaseRecyclerViewAdapter.OnItemClickListener.class},
                        Void.TYPE);
                return;
            }

            // The inflated root itself must be a CheckableLinearLayout, or this cast throws
            // ClassCastException.
            this.checkable = (CheckableLinearLayout) itemView;
            this.priceView = (TextView) itemView.findViewById(R.id.price);
            this.labelView = (TextView) itemView.findViewById(R.id.label);
            // Labels wrap to at most two lines and end with an ellipsis when the text is longer.
            TextViewHelper helper = TextViewHelper.from(this.labelView);
            helper.setMaxLines(2);
            helper.setEllipsize(true);
        }
    }

}

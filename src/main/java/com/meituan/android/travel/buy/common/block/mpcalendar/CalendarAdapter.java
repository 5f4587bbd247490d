/*
 * Feeds a RecyclerView with one cell per CalendarDay, plus an optional trailing "more dates" cell
 * enabled through setMoreInfo. getItemCount adds that extra slot, and getItemViewType marks the
 * last slot as type 2 and the others as type 1. createItemViewHolder inflates the matching layout
 * and holder, and bindItemViewHolder fills it. The selected date lives in the adapter and is
 * compared with each day's date while binding, so setSelectedDate redraws all cells to move the
 * check mark. Many methods first offer the call to PatchProxy and return the patch's result when
 * one applies.
 */
package com.meituan.android.travel.buy.common.block.mpcalendar;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.block.mpcalendar.CalendarData.CalendarDay;
import com.meituan.android.travel.utils.TextViewHelper;
import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.android.travel.widgets.CheckableLinearLayout;
import com.meituan.android.travel.widgets.ClickableViewHolder;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Date;
import java.util.List;

public class CalendarAdapter extends BaseRecyclerViewAdapter<CalendarData.CalendarDay, ClickableViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * When true, one extra cell is appended after the days.
	 */
	private boolean hasMore;
	/**
	 * Compared with equals against each day's date; when null, no day is checked.
	 */
	protected Date selectedDate;
	/**
	 * Label for the more cell; null or empty hides the label.
	 */
	protected String moreText;

    /**
     * Creation and binding are forwarded to the item methods below, which dispatch on view type
     * and holder class.
     */
    @Override
    public void onBindViewHolder(ClickableViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    public CalendarAdapter(Context context, List<CalendarDay> calendarDays) {
        super(context, calendarDays);
        if (PatchProxy.isSupport(new Object[]{context, calendarDays}, this, changeQuickRedirect, false, "92d1ffd8861ab9fed43d55cc748c7b97", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, calendarDays}, this, changeQuickRedirect, false, "92d1ffd8861ab9fed43d55cc748c7b97", new Class[]{Context.class, List.class}, Void.TYPE);
        }
    }

    /**
     * Changes the item count and the type of the last cell but does not notify the adapter, so
     * callers must trigger a refresh for the list to reflect it.
     */
    public final void setMoreInfo(boolean hasMore, String text) {
        this.hasMore = hasMore;
        this.moreText = text;
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71a254d88f9e62b1b7cc1516bfcb0650", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71a254d88f9e62b1b7cc1516bfcb0650", new Class[0], Integer.TYPE)).intValue();
        }
        // Example: with a base count of 10 and hasMore set, this returns 11; positions 0 to 9 are
        // days and 10 is the more cell.
        return super.getItemCount() + (hasMore ? 1 : 0);
    }

    /**
     * Type 1 is a day cell and type 2 the more cell, and createItemViewHolder switches on these
     * same numbers. With hasMore and 11 items, position 10 is type 2; without hasMore, every
     * position is type 1.
     */
    @Override
    public int getItemViewType(final int position) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "8cc1afc322d2427a19852bad9a4f72ed", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "8cc1afc322d2427a19852bad9a4f72ed", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // the last position shows the "more dates" item
        return (hasMore && getItemCount() - 1 == position) ? 2 : 1;
    }

    public ClickableViewHolder createItemViewHolder(final ViewGroup viewGroup, final int viewType) {
        ClickableViewHolder holder;
        if (PatchProxy.isSupport(new Object[]{viewGroup, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "b402c9d0a26dd81880be0520337e97dc", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ClickableViewHolder.class)) {
            return (ClickableViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "b402c9d0a26dd81880be0520337e97dc", new Class[]{ViewGroup.class, Integer.TYPE}, ClickableViewHolder.class);
        }
        switch (viewType) {
            case 1:
                // Day cells use a checkable layout so bindDay can mark the selected date; the tag
                // records the view type.
                CheckableLinearLayout itemLayout = (CheckableLinearLayout) inflater.inflate(R.layout.trip_travel__ticket_order_calendar_item, viewGroup, false);
                itemLayout.setTag(1);
                // Registers a click-tracking event with its bid on the travel channel for this
                // cell.
                IcebergTracker.clickEvent(itemLayout).bid("b_U0KU4").channel("travel");
                // inflater and listener are inherited from the base adapter; both cell kinds
                // report clicks to the same listener.
                holder = new DateViewHolder(itemLayout, listener);
                break;

            case 2:
                View moreLayout = inflater.inflate(R.layout.trip_travel__ticket_order_calendar_more, viewGroup, false);
                moreLayout.setTag(2);
                IcebergTracker.clickEvent(moreLayout).bid("b_ZJ27c").channel("travel");
                holder = new MoreDateViewHolder(moreLayout, listener);
                break;

            default: throw new IllegalStateException("No such view type");
        }

        return holder;
    }

    public void bindItemViewHolder(final ClickableViewHolder holder, final int position) {
        if (PatchProxy.isSupport(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, "75d85c5ec7a4801d1afcc1e4b988b8c9", 4611686018427387904L, new Class[]{ClickableViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, "75d85c5ec7a4801d1afcc1e4b988b8c9", new Class[]{ClickableViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        // The holder's class, not the position, picks the branch, so the holder types must stay
        // aligned with getItemViewType.
        if (holder instanceof DateViewHolder) {
            // The more cell is a MoreDateViewHolder, so only day positions reach this branch;
            // day.date must be non-null or equals throws.
            CalendarDay day = getItem(position);
            ((DateViewHolder) holder).bindDay(day , day.date.equals(selectedDate));
        } else if (holder instanceof MoreDateViewHolder) {
            MoreDateViewHolder moreHolder = (MoreDateViewHolder) holder;
            String text = this.moreText;
            // The label is hidden for null or empty moreText and otherwise shown with that text.
            if (PatchProxy.isSupport(new Object[]{text}, moreHolder, MoreDateViewHolder.changeQuickRedirect, false, "03ae2c14ea418e6a31c47565925c39ce", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{text}, moreHolder, MoreDateViewHolder.changeQuickRedirect, false, "03ae2c14ea418e6a31c47565925c39ce", new Class[]{String.class}, Void.TYPE);
            } else if (TextUtils.isEmpty(text)) {
                moreHolder.moreTextView.setVisibility(View.GONE);
            } else {
                moreHolder.moreTextView.setVisibility(View.VISIBLE);
                moreHolder.moreTextView.setText(text);
            }
        }
    }

    public final Date getSelectedDate() {
        return selectedDate;
    }

    public final void setSelectedDate(final Date selectedDate) {
        if (PatchProxy.isSupport(new Object[]{selectedDate}, this, changeQuickRedirect, false, "2c306557facbdf25d94fbb4f55830b0d", 4611686018427387904L, new Class[]{Date.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selectedDate}, this, changeQuickRedirect, false, "2c306557facbdf25d94fbb4f55830b0d", new Class[]{Date.class}, Void.TYPE);
            return;
        }
        this.selectedDate = selectedDate;
        // Rebinds every cell so both the previously selected day and the new one redraw their
        // checked state.
        notifyDataSetChanged();
    }

    /**
     * Holder for the trailing more cell; it keeps only the label that bindItemViewHolder fills
     * from moreText.
     */
    public static final class MoreDateViewHolder extends ClickableViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        TextView moreTextView;

        public MoreDateViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            if (PatchProxy.isSupport(new Object[]{itemView, listener}, this, changeQuickRedirect, false, "36653e8f668a0312f149c8f487de637c", 6917529027641081856L, new Class[]{View.class, OnItemClickListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{itemView, listener}, this, changeQuickRedirect, false, "36653e8f668a0312f149c8f487de637c", new Class[]{View.class, OnItemClickListener.class}, Void.TYPE);
                return;
            }
            // more_date_price must exist in the more layout, or moreTextView stays null and
            // binding fails.
            this.moreTextView = (TextView) itemView.findViewById(R.id.more_date_price);
        }
    }

    /**
     * Holder for one day cell; it caches its views so bindDay does not look them up on each bind.
     */
    public static final class DateViewHolder extends ClickableViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private CheckableLinearLayout itemLayout;
        private TextView descView;
        private TextView priceView;

        public DateViewHolder(CheckableLinearLayout itemView, OnItemClickListener listener) {
            super(itemView, listener);
            if (PatchProxy.isSupport(new Object[]{itemView, listener}, this, changeQuickRedirect, false, "ebc3e92705d355e38ad2e5c1f992ed09", 6917529027641081856L, new Class[]{CheckableLinearLayout.class, OnItemClickListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{itemView, listener}, this, changeQuickRedirect, false, "ebc3e92705d355e38ad2e5c1f992ed09", new Class[]{CheckableLinearLayout.class, OnItemClickListener.class}, Void.TYPE);
                return;
            }
            this.itemLayout = itemView;
            this.descView = (TextView) itemView.findViewById(R.id.desc);
            this.priceView = (TextView) itemView.findViewById(R.id.price);
            // The helper is configured once per holder, not on each bind.
            TextViewHelper priceHelper = TextViewHelper.with(priceView);
            priceHelper.setMode(1);
            priceHelper.setEnabled(true);
        }

        public final void bindDay(final CalendarDay day, boolean checked) {
            if (PatchProxy.isSupport(new Object[]{day, new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "919d20280dc32a9a5bd72dc9d44b9a53", 4611686018427387904L, new Class[]{CalendarDay.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{day, new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "919d20280dc32a9a5bd72dc9d44b9a53", new Class[]{CalendarDay.class, Boolean.TYPE}, Void.TYPE);
                return;
            }
            descView.setText(day.dayTitle);
            priceView.setText(day.price);
            // day.enabled applies to the whole cell while day.activated applies only to the price
            // text, so the two flags style different views.
            itemLayout.setEnabled(day.enabled);
            itemLayout.setChecked(checked);
            priceView.setActivated(day.activated);
        }
    }
}

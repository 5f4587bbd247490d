/*
 * Shows a horizontal list of CalendarDay.DayItem cells, optionally followed by one trailing "more"
 * cell. getItemCount adds that cell when showMore is set, and getItemViewType marks the last
 * position as type 2. onCreateViewHolder then inflates a MoreViewHolder for type 2 and a
 * width-fixed DayViewHolder for type 1. onBindViewHolder fills each day cell from its item and
 * checks the one whose date equals selectedDate, while setSelectedDate triggers a full rebind.
 * setShowMore does not notify, so callers must refresh the adapter themselves after changing it.
 */
package com.meituan.android.travel.buy.ticket.block.calendar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.TextViewHelper;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.android.travel.widgets.CheckableRelativeLayout;
import com.meituan.android.travel.widgets.ClickableViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Date;
import java.util.List;

public final class CalendarAdapter extends BaseRecyclerViewAdapter<CalendarDay.DayItem, ClickableViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * When true, one extra cell beyond the data list is reported and bound as the "more" cell.
     */
    private boolean showMore;

    /**
     * Label for the "more" cell; null or empty hides the label view.
     */
    protected String moreTag;

    /**
     * Compared with each item's date through Date.equals; null checks no cell, and an item with a
     * null date would throw during binding.
     */
    protected Date selectedDate;

    /**
     * Holds the description and price views of one day cell, plus a builder reused for styling the
     * price text on every bind.
     */
    public static final class DayViewHolder extends ClickableViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;

        TextView descView;

        TextView priceView;

        CheckableRelativeLayout checkableLayout;
        /**
         * Reused across binds of this recycled holder and cleared first each time, so spans from a
         * previous item never carry over.
         */
        SpannableStringBuilder priceBuilder;

        public DayViewHolder(CheckableRelativeLayout checkableRelativeLayout, BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
            super(checkableRelativeLayout, onItemClickListener);
            if (PatchProxy.isSupport(new Object[]{checkableRelativeLayout, onItemClickListener}, this, changeQuickRedirect, false, "1c3fcee87cd1198d3d18750e09dabd31", 6917529027641081856L, new Class[]{CheckableRelativeLayout.class, BaseRecyclerViewAdapter.OnItemClickListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{checkableRelativeLayout, onItemClickListener}, this, changeQuickRedirect, false, "1c3fcee87cd1198d3d18750e09dabd31", new Class[]{CheckableRelativeLayout.class, BaseRecyclerViewAdapter.OnItemClickListener.class}, Void.TYPE);
                return;
            }
            // Created after the PatchProxy check, so it stays null if the constructor is
            // dispatched elsewhere.
            this.priceBuilder = new SpannableStringBuilder();
            this.checkableLayout = checkableRelativeLayout;
            this.descView = (TextView) checkableRelativeLayout.findViewById(R.id.desc);
            this.priceView = (TextView) checkableRelativeLayout.findViewById(R.id.price);
            // Both text views are set up the same way through TextViewHelper, limited to a single
            // line.
            TextViewHelper descHelper = TextViewHelper.create(this.descView);
            descHelper.setMaxLines(1);
            descHelper.setEnabled(true);
            TextViewHelper priceHelper = TextViewHelper.create(this.priceView);
            priceHelper.setMaxLines(1);
            priceHelper.setEnabled(true);
        }
    }

    /**
     * Trailing cell whose only bound content is the moreTag label.
     */
    public static final class MoreViewHolder extends ClickableViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;

        TextView tagView;

        public MoreViewHolder(View view, BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener);
            if (PatchProxy.isSupport(new Object[]{view, onItemClickListener}, this, changeQuickRedirect, false, "793cf2299cacb73f732cc03cd2356a4a", 6917529027641081856L, new Class[]{View.class, BaseRecyclerViewAdapter.OnItemClickListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, onItemClickListener}, this, changeQuickRedirect, false, "793cf2299cacb73f732cc03cd2356a4a", new Class[]{View.class, BaseRecyclerViewAdapter.OnItemClickListener.class}, Void.TYPE);
                return;
            }
            // The label view is looked up once here and reused on every bind.
            this.tagView = (TextView) view.findViewById(R.id.more_date_tag);
        }
    }

    @Override
    public final void onBindViewHolder(ClickableViewHolder viewHolder, int i) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, Integer.valueOf(i)}, this, changeQuickRedirect, false, "7bfc08557d042b337834ccfd10fe42d8", 4611686018427387904L, new Class[]{ClickableViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, Integer.valueOf(i)}, this, changeQuickRedirect, false, "7bfc08557d042b337834ccfd10fe42d8", new Class[]{ClickableViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else if (viewHolder instanceof DayViewHolder) {
            // Only reached for day positions, because the last position is type 2 whenever
            // showMore is set, so i stays inside the data list.
            CalendarDay.DayItem item = getItem(i);
            DayViewHolder dayViewHolder = (DayViewHolder) viewHolder;
            // Computed before the holder-level PatchProxy check because it is passed to that check
            // as a byte, 1 for true and 0 for false.
            boolean equals = item.date.equals(this.selectedDate);
            // If this holder-level dispatch applies, the whole bind is handed off and
            // onBindViewHolder returns without touching the views.
            if (PatchProxy.isSupport(new Object[]{item, Byte.valueOf(equals ? (byte) 1 : 0)}, dayViewHolder, DayViewHolder.changeQuickRedirect, false, "08a96545d6be5b42cf3c26a5fc4d3bb2", 4611686018427387904L, new Class[]{CalendarDay.DayItem.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{item, Byte.valueOf(equals ? (byte) 1 : 0)}, dayViewHolder, DayViewHolder.changeQuickRedirect, false, "08a96545d6be5b42cf3c26a5fc4d3bb2", new Class[]{CalendarDay.DayItem.class, Boolean.TYPE}, Void.TYPE);
                return;
            }
            dayViewHolder.descView.setText(item.title);
            // Required because the holder is recycled; without it the new price would be appended
            // to the old one.
            dayViewHolder.priceBuilder.clear();
            if (!TextUtils.isEmpty(item.price)) {
                dayViewHolder.priceBuilder.append(item.price);
                // priced: only the first character at 10sp; otherwise the whole text at 13sp
                if (item.priced) {
                    // The isEmpty check guarantees at least one character for the 0..1 range. For
                    // a price such as "¥128", only "¥" gets 10sp and the rest keeps the view's own
                    // size. Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
                    dayViewHolder.priceBuilder.setSpan(new AbsoluteSizeSpan(TravelCompatUtils.spToPx(dayViewHolder.checkableLayout.getContext(), 10.0f)), 0, 1, 17);
                } else {
                    dayViewHolder.priceBuilder.setSpan(new AbsoluteSizeSpan(TravelCompatUtils.spToPx(dayViewHolder.checkableLayout.getContext(), 13.0f)), 0, dayViewHolder.priceBuilder.length(), 17);
                }
                // Passing the builder itself keeps the size spans, which a plain String copy would
                // drop.
                dayViewHolder.priceView.setText(dayViewHolder.priceBuilder);
            } else {
                // A null or empty price still overwrites the view's text, so a recycled cell never
                // shows the previous item's price.
                dayViewHolder.priceView.setText(item.price);
            }
            // Disabled cells keep their selected-looking state off only through setChecked below;
            // enabled and checked are set independently.
            dayViewHolder.checkableLayout.setEnabled(item.enabled);
            // Exactly the cells whose date equals selectedDate are checked; every other rebind
            // clears the check.
            dayViewHolder.checkableLayout.setChecked(equals);
            dayViewHolder.priceView.setActivated(item.activated);
        } else if (viewHolder instanceof MoreViewHolder) {
            MoreViewHolder moreViewHolder = (MoreViewHolder) viewHolder;
            String tag = this.moreTag;
            if (PatchProxy.isSupport(new Object[]{tag}, moreViewHolder, MoreViewHolder.changeQuickRedirect, false, "eaece0de2a851ac4c349de1126864ded", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{tag}, moreViewHolder, MoreViewHolder.changeQuickRedirect, false, "eaece0de2a851ac4c349de1126864ded", new Class[]{String.class}, Void.TYPE);
            } else if (TextUtils.isEmpty(tag)) {
                // INVISIBLE rather than GONE keeps the label's space, so the cell's layout does
                // not shift when the tag is missing.
                moreViewHolder.tagView.setVisibility(View.INVISIBLE);
            } else {
                moreViewHolder.tagView.setVisibility(View.VISIBLE);
                moreViewHolder.tagView.setText(tag);
            }
        }
    }

    // one extra trailing cell when the "more" item is shown
    @Override
    public final int getItemCount() {
        // Example: with 5 day items and showMore true this returns 6; with showMore false it
        // returns 5.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39623760a5286906a77f634eb2035b47", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39623760a5286906a77f634eb2035b47", new Class[0], Integer.TYPE)).intValue() : super.getItemCount() + (this.showMore ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "99d4d30a4f5a5052916b2ae44cfa0b2b", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "99d4d30a4f5a5052916b2ae44cfa0b2b", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        } else if (this.showMore && getItemCount() - 1 == i) {
            return 2;
        } else {
            return 1;
        }
    }

    public final Date getSelectedDate() {
        return this.selectedDate;
    }

    /**
     * Has no PatchProxy check and calls no notify method; the new count and view types take effect
     * only on the next refresh the caller triggers.
     */
    public final void setShowMore(boolean showMore, String moreTag) {
        this.showMore = showMore;
        this.moreTag = moreTag;
    }

    @Override
    public final ClickableViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, "20310346f279f0d96c98d1a505ce42a3", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ClickableViewHolder.class)) {
            return (ClickableViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, "20310346f279f0d96c98d1a505ce42a3", new Class[]{ViewGroup.class, Integer.TYPE}, ClickableViewHolder.class);
        } else if (i == 1) {
            // Inflated with attachToRoot false so the view carries layout params generated by the
            // RecyclerView parent, which the cast below relies on.
            CheckableRelativeLayout checkableRelativeLayout = (CheckableRelativeLayout) this.inflater.inflate(R.layout.trip_travel__new_ticket_order_calendar_item, viewGroup, false);
            int itemSpacing = CollectionUtils2.dpToPx(8);
            int sidePadding = CollectionUtils2.dpToPx(18);
            int reservedWidth = CollectionUtils2.dpToPx(76);
            // width for three items in a row across the screen
            int itemWidth = PatchProxy.isSupport(new Object[]{3, Integer.valueOf(itemSpacing), Integer.valueOf(sidePadding), Integer.valueOf(reservedWidth)}, this, changeQuickRedirect, false, "71f8f7baea5cf8b9722ee635a38cd002", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{3, Integer.valueOf(itemSpacing), Integer.valueOf(sidePadding), Integer.valueOf(reservedWidth)}, this, changeQuickRedirect, false, "71f8f7baea5cf8b9722ee635a38cd002", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue() : (CollectionUtils2.getScreenWidth() - (itemSpacing * 3) - (sidePadding * 2) - reservedWidth) / 3;
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) checkableRelativeLayout.getLayoutParams();
            layoutParams.width = itemWidth;
            checkableRelativeLayout.setLayoutParams(layoutParams);
            // The view is tagged with its view type, 1 here and 2 for the "more" cell.
            checkableRelativeLayout.setTag(1);
            return new DayViewHolder(checkableRelativeLayout, this.listener);
        } else if (i == 2) {
            View inflate = this.inflater.inflate(R.layout.trip_travel__new_ticket_order_calendar_more, viewGroup, false);
            inflate.setTag(2);
            return new MoreViewHolder(inflate, this.listener);
        } else {
            // getItemViewType only produces 1 or 2, so any other type here means an unexpected
            // caller.
            throw new IllegalStateException("No such view type");
        }
    }

    /**
     * The context and list go to BaseRecyclerViewAdapter, which provides getItem, inflater and
     * listener used above.
     */
    public CalendarAdapter(Context context, List<CalendarDay.DayItem> list) {
        super(context, list);
        if (PatchProxy.isSupport(new Object[]{context, list}, this, changeQuickRedirect, false, "411a866b479d6db83d2ad97b718a15d0", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, list}, this, changeQuickRedirect, false, "411a866b479d6db83d2ad97b718a15d0", new Class[]{Context.class, List.class}, Void.TYPE);
        }
    }

    /**
     * Storing the date alone would not refresh the cells already on screen.
     */
    public final void setSelectedDate(Date date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, "f266e331b2c3084eede61594547ce6c4", 4611686018427387904L, new Class[]{Date.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, "f266e331b2c3084eede61594547ce6c4", new Class[]{Date.class}, Void.TYPE);
            return;
        }
        this.selectedDate = date;
        // A full rebind is needed because both the previously checked cell and the newly selected
        // one change, and their positions are not tracked.
        notifyDataSetChanged();
    }
}

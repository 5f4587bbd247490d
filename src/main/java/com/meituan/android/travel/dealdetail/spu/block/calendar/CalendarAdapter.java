/*
 * Feeds a RecyclerView with a list of calendar days plus an optional trailing footer row for the
 * full calendar. getItemCount adds one slot when hasFooter is set, and getItemViewType marks that
 * last slot as the footer. onCreateViewHolder inflates a 32 dp row for each type, and
 * onBindViewHolder fills day rows with their title, enabled state and checked state against
 * selectedDate. setSelectedDate stores the date and rebinds every row, so the checked mark moves
 * in one call. Each method runs its body only when PatchProxy reports no redirect for it.
 */
package com.meituan.android.travel.dealdetail.spu.block.calendar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.block.mpcalendar.CalendarData;
import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.android.travel.widgets.CheckableLinearLayout;
import com.meituan.android.travel.widgets.ClickableViewHolder;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Date;
import java.util.List;

/**
 * Adapter of the recycler view
 */
public final class CalendarAdapter extends BaseRecyclerViewAdapter<CalendarData.CalendarDay, ClickableViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts false and has no setter here. The item count and view types both read it, so changing
     * it after rows are shown needs a data-set refresh to keep them in step.
     */
    boolean hasFooter;// 是否显示底部的全部日历view.

    /**
     * Null means no day is checked, because equals against null is false in onBindViewHolder.
     */
    Date selectedDate;// 当前被选中的日期

    /**
     * The day list goes to BaseRecyclerViewAdapter, which getItem and super.getItemCount read
     * from.
     */
    public CalendarAdapter(Context context, List<CalendarData.CalendarDay> days) {
        super(context, days);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "919945698422b7e010d594301e47a9d2", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "919945698422b7e010d594301e47a9d2", new Class[]{Context.class, List.class}, Void.TYPE);
        }
    }

    @Override
    public int getItemCount() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f90251367d260a4735a7e2637acbddf4", 4611686018427387904L, new Class[0], Integer.TYPE)){
            return ((Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f90251367d260a4735a7e2637acbddf4", new Class[0], Integer.TYPE)).intValue();
        } else {
            // For example, 7 days with hasFooter true gives 8 rows, the last one the footer; with
            // hasFooter false it gives 7.
            return super.getItemCount() + (this.hasFooter?1:0);
        }
    }

    /**
     * View type of a regular day row; it is also stored as that row's tag.
     */
    private static final int VIEWTYPE_DAY = 1;

    /**
     * View type of the footer row.
     */
    private static final int VIEWTYPE_MORE = 2;

    @Override
    public int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "01860c95f24c2671bad9e72d752180f3", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "01860c95f24c2671bad9e72d752180f3", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        } else {
            // Only the last position can be the footer, and only when hasFooter is set. With 7
            // days and a footer, getItemCount is 8, so position 7 returns VIEWTYPE_MORE and
            // positions 0 to 6 return VIEWTYPE_DAY.
            return this.hasFooter && this.getItemCount() - 1 == position ? VIEWTYPE_MORE : VIEWTYPE_DAY;
        }
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "5ecafcd97518b8a776fa9a32b088b785", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ClickableViewHolder.class)){
            return (ClickableViewHolder)PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "5ecafcd97518b8a776fa9a32b088b785", new Class[]{ViewGroup.class, Integer.TYPE}, ClickableViewHolder.class);
        } else {
            // Only the two types from getItemViewType are expected; any other value throws at once
            // instead of binding a wrong holder.
            switch(viewType) {
                case VIEWTYPE_DAY:
                    // The day layout's root must be a CheckableLinearLayout, since DateViewHolder
                    // takes that type and binding calls setChecked on it; any other root makes
                    // this cast fail.
                    CheckableLinearLayout dateY = (CheckableLinearLayout)this.inflater.inflate(R.layout.trip_travel__ticket_order_calendar_item, parent, false);
                    // Each row fills the parent's width at a fixed height
                    // of 32 dp, converted to pixels for the screen density.
                    dateY.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(this.context, 32.0F)));
                    // Keeps the view type on the view as its tag.
                    dateY.setTag(Integer.valueOf(VIEWTYPE_DAY));
                    return new DateViewHolder(this.context, dateY, this.listener);
                case VIEWTYPE_MORE:
                    View more = this.inflater.inflate(R.layout.trip_travel__ticket_order_calendar_more, parent, false);
                    // The footer gets the same full width and 32 dp height as day rows, so it
                    // lines up with them.
                    more.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(this.context, 32.0F)));
                    more.setTag(Integer.valueOf(VIEWTYPE_MORE));
                    return new MoreViewHolder(this.context, more, this.listener);
                default:
                    throw new IllegalStateException("No such view type");
            }
        }
    }

    /**
     * Holder for the footer row. It keeps the context so binding can look up the color selector,
     * and it shows only the more-date text.
     */
    public static final class MoreViewHolder extends ClickableViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;

        Context context;

        TextView moreDateText;

        private TextView priceText;

        public MoreViewHolder(Context context, View itemView, BaseRecyclerViewAdapter.OnItemClickListener listener) {
            super(itemView, listener);
            if(PatchProxy.isSupport(new Object[]{context, itemView, listener}, this, changeQuickRedirect, false, "f96374c79754acedc65f6eb8b327ee98", 6917529027641081856L, new Class[]{Context.class, View.class, BaseRecyclerViewAdapter.OnItemClickListener.class}, Void.TYPE)){
                PatchProxy.accessDispatch(new Object[]{context, itemView, listener}, this, changeQuickRedirect, false, "f96374c79754acedc65f6eb8b327ee98", new Class[]{Context.class, View.class, BaseRecyclerViewAdapter.OnItemClickListener.class}, Void.TYPE);
            } else {
                this.context = context;
                // Both ids must exist in the footer layout, or the setVisibility call below fails
                // on a null view.
                this.moreDateText = (TextView)itemView.findViewById(R.id.more_date_text);
                this.priceText = (TextView)itemView.findViewById(R.id.more_date_price);
                // The hidden price takes no space in the footer row.
                this.priceText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holder for a day row. layout is the same view as itemView, kept with its
     * CheckableLinearLayout type so binding can set enabled and checked state on it.
     */
    public static final class DateViewHolder extends ClickableViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;

        Context context;

        CheckableLinearLayout layout;

        TextView descText;

        private TextView priceText;

        public DateViewHolder(Context context, CheckableLinearLayout itemView, BaseRecyclerViewAdapter.OnItemClickListener listener) {
            super(itemView, listener);
            if(PatchProxy.isSupport(new Object[]{context, itemView, listener}, this, changeQuickRedirect, false, "5454d58258536919dedfd63e0ad42ed7", 6917529027641081856L, new Class[]{Context.class, CheckableLinearLayout.class, BaseRecyclerViewAdapter.OnItemClickListener.class}, Void.TYPE)){
                PatchProxy.accessDispatch(new Object[]{context, itemView, listener}, this, changeQuickRedirect, false, "5454d58258536919dedfd63e0ad42ed7", new Class[]{Context.class, CheckableLinearLayout.class, BaseRecyclerViewAdapter.OnItemClickListener.class}, Void.TYPE);
            } else {
                this.context = context;
                this.layout = itemView;
                this.descText = (TextView)itemView.findViewById(R.id.desc);
                this.priceText = (TextView)itemView.findViewById(R.id.price);
                // Day rows hide the price too; binding fills only descText.
                this.priceText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Passing null unchecks every day. notifyDataSetChanged rebinds all rows, not just the old and
     * new selection.
     */
    public void setSelectedDate(Date date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, "441cefb7d0be9ccf0c6062f7b7bda88f", 4611686018427387904L, new Class[]{Date.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, "441cefb7d0be9ccf0c6062f7b7bda88f", new Class[]{Date.class}, Void.TYPE);
        } else {
            this.selectedDate = date;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(ClickableViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "070fc629257601437b6abce082f1b3f1", 4611686018427387904L, new Class[]{ClickableViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "070fc629257601437b6abce082f1b3f1", new Class[]{ClickableViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else if (holder instanceof CalendarAdapter.DateViewHolder) {
            // Only day rows reach here, and their positions are below the day count, so the footer
            // position never indexes the list.
            CalendarData.CalendarDay dateY = this.getItem(position);
            DateViewHolder holder1 = (DateViewHolder)holder;
            // Date.equals compares exact milliseconds, so selectedDate must carry the same time of
            // day as the day's date to match. dateY.date must not be null.
            boolean isSelectDate = dateY.date.equals(this.selectedDate);
            // 绑定日期项的文字、颜色、可用与选中状态
            if (PatchProxy.isSupport(new Object[]{dateY, new Byte((byte) (isSelectDate ? 1 : 0))}, holder1, DateViewHolder.changeQuickRedirect, false, "19326384e5ea203ecab151e85c682516", 4611686018427387904L, new Class[]{CalendarData.CalendarDay.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dateY, new Byte((byte) (isSelectDate ? 1 : 0))}, holder1, DateViewHolder.changeQuickRedirect, false, "19326384e5ea203ecab151e85c682516", new Class[]{CalendarData.CalendarDay.class, Boolean.TYPE}, Void.TYPE);
            } else {
                holder1.descText.setText(dateY.dayTitle);
                // Looked up on every bind; the selector picks a text color from the view's current
                // state.
                ColorStateList colorStateList1 = holder1.context.getResources().getColorStateList(R.color.trip_travel__date_color_selector);
                // If no list comes back, the text keeps its current color.
                if (colorStateList1 != null) {
                    holder1.descText.setTextColor(colorStateList1);
                }

                // Enabled and checked are set independently, so a disabled day equal to
                // selectedDate still shows as checked.
                holder1.layout.setEnabled(dateY.enabled);
                holder1.layout.setChecked(isSelectDate);
            }
        } else if (holder instanceof CalendarAdapter.MoreViewHolder) {
            MoreViewHolder holder2 = (MoreViewHolder)holder;
            // When a redirect handles the footer binding, the method returns before touching the
            // view.
            if (PatchProxy.isSupport(new Object[0], holder2, MoreViewHolder.changeQuickRedirect, false, "890a14d6571851aa837360c230869e80", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], holder2, MoreViewHolder.changeQuickRedirect, false, "890a14d6571851aa837360c230869e80", new Class[0], Void.TYPE);
                return;
            }

            // The footer text gets the same selector as day titles. No text or state is set here,
            // so every bind of the footer looks the same.
            ColorStateList colorStateList2 = holder2.context.getResources().getColorStateList(R.color.trip_travel__date_color_selector);
            if (colorStateList2 != null) {
                holder2.moreDateText.setTextColor(colorStateList2);
            }
        }
    }
}

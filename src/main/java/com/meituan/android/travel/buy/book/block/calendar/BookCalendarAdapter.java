/*
 * Supplies the RecyclerView cells of the booking calendar: view type 1 becomes a checkable date
 * cell, view type 2 a "more dates" cell, and any other type throws. The RecyclerView entry points
 * onCreateViewHolder and onBindViewHolder only delegate to createItemViewHolder and
 * bindItemViewHolder, which hold the Robust patch checks and the real work. Binding marks a date
 * cell selected when its day's date equals the adapter's selectedDate, and it hides the more cell
 * unless a patch takes over.
 */
package com.meituan.android.travel.buy.book.block.calendar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.book.block.calendar.viewholder.MoreDatePriceViewHolder;
import com.meituan.android.travel.buy.common.block.mpcalendar.CalendarAdapter;
import com.meituan.android.travel.buy.common.block.mpcalendar.CalendarData;
import com.meituan.android.travel.widgets.CheckableLinearLayout;
import com.meituan.android.travel.widgets.ClickableViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class BookCalendarAdapter extends CalendarAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * No patch check here; binding and its Robust check live in bindItemViewHolder.
     */
    @Override
    public final void onBindViewHolder(ClickableViewHolder viewHolder, int i) {
        bindItemViewHolder(viewHolder, i);
    }

    @Override
    public final ClickableViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    /**
     * Java requires super to run first, so the parent constructor always runs before the patch
     * check.
     */
    public BookCalendarAdapter(Context context, List<CalendarData.CalendarDay> list) {
        super(context, null);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "e821ce94b2cb6f82037f01a2b606c319", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "e821ce94b2cb6f82037f01a2b606c319", new Class[]{Context.class, List.class}, Void.TYPE);
        }
    }

    @Override
    public final ClickableViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        View inflate;
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "5bb7afc1cbe0a5e28d403038db001a73", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ClickableViewHolder.class)) {
            return (ClickableViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "5bb7afc1cbe0a5e28d403038db001a73", new Class[]{ViewGroup.class, Integer.TYPE}, ClickableViewHolder.class);
        }
        // The view type picks both the layout and the holder class, and the adapter's listener is
        // given to both kinds of holder.
        switch (i) {
            case 1:
                CheckableLinearLayout itemLayout = (CheckableLinearLayout) this.inflater.inflate(R.layout.trip_travel__ticket_order_calendar_item, viewGroup, false);
                // The view type is stored on the view as its tag; inflating with attachToRoot
                // false leaves attaching the view to the RecyclerView.
                itemLayout.setTag(Integer.valueOf(1));
                return new DateViewHolder(itemLayout, this.listener);
            case 2:
                inflate = this.inflater.inflate(R.layout.trip_travel__ticket_order_calendar_more, viewGroup, false);
                inflate.setTag(Integer.valueOf(2));
                return new MoreDatePriceViewHolder(inflate, this.listener);
            default:
                // Any view type other than 1 or 2 fails here at once instead of producing an
                // unbound cell.
                throw new IllegalStateException("No such view type");
        }
    }

    @Override
    public final void bindItemViewHolder(ClickableViewHolder clickableViewHolder, int i) {
        if (PatchProxy.isSupport(new Object[]{clickableViewHolder, new Integer(i)}, this, changeQuickRedirect, false, "ad72a4fe9a6a182426e0e82aca2d196b", 4611686018427387904L, new Class[]{ClickableViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clickableViewHolder, new Integer(i)}, this, changeQuickRedirect, false, "ad72a4fe9a6a182426e0e82aca2d196b", new Class[]{ClickableViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else if (clickableViewHolder instanceof DateViewHolder) {
            // The day and its date must be non-null, since date.equals is called on them; a day
            // whose date equals selectedDate binds with true (checked), and every other day binds
            // with false.
            CalendarData.CalendarDay calendarDay = getItem(i);
            ((DateViewHolder) clickableViewHolder).bindDay(calendarDay, calendarDay.date.equals(this.selectedDate));
        } else if (clickableViewHolder instanceof MoreDatePriceViewHolder) {
            MoreDatePriceViewHolder moreDatePriceViewHolder = (MoreDatePriceViewHolder) clickableViewHolder;
            // This repeats the holder's own Robust check using MoreDatePriceViewHolder's redirect,
            // so a patch of that holder method still takes effect and receives moreText.
            String moreText = this.moreText;
            // the "more" cell is always hidden in booking mode
            if (PatchProxy.isSupport(new Object[]{moreText}, moreDatePriceViewHolder, MoreDatePriceViewHolder.changeQuickRedirect, false, "55fed7a77e278dec5f4eeb47934666eb", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{moreText}, moreDatePriceViewHolder, MoreDatePriceViewHolder.changeQuickRedirect, false, "55fed7a77e278dec5f4eeb47934666eb", new Class[]{String.class}, Void.TYPE);
            } else {
                // The hidden cell is GONE, so it also takes no space in the layout.
                moreDatePriceViewHolder.moreDatePriceView.setVisibility(View.GONE);
            }
        }
    }
}

/*
 * Binds a list of dated price items into checkable rows for a RecyclerView and marks the row whose
 * date matches one selected date. Each row shows a description built from the item's subtitle and
 * date text, plus a styled price hint. The holder creation, binding and selection lookup all read
 * the same selectedDate. A setSelectedDate call stores the date and then refreshes every row.
 */
package com.meituan.android.travel.grouptour.reuseblock.datecalendar;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.lion.session.date.DateModel;
import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.android.travel.widgets.CheckableLinearLayout;
import com.meituan.android.travel.widgets.ClickableViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Date;
import java.util.List;

public class DateCalendarAdapter extends BaseRecyclerViewAdapter<DateModel.DateItem, DateCalendarAdapter.DateItemViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null means no selection. Rows and findSelectedPosition compare it to item dates with equals,
     * so the match is by time value, not by identity.
     */
    Date selectedDate;

    /**
     * Caches the checkable root and its two text views so that binding does not repeat
     * findViewById.
     */
    public class DateItemViewHolder extends ClickableViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        CheckableLinearLayout itemLayout;
        TextView descView;
        TextView priceView;

        /**
         * The root passed in must contain both text view ids. Otherwise descView or priceView is
         * null and binding will fail.
         */
        public DateItemViewHolder(CheckableLinearLayout checkableLinearLayout, OnItemClickListener onItemClickListener) {
            super(checkableLinearLayout, onItemClickListener);
            if (PatchProxy.isSupport(new Object[]{DateCalendarAdapter.this, checkableLinearLayout, onItemClickListener}, this, changeQuickRedirect, false, "fb3d087188b9058ba179fb405d770661", 6917529027641081856L, new Class[]{DateCalendarAdapter.class, CheckableLinearLayout.class, OnItemClickListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{DateCalendarAdapter.this, checkableLinearLayout, onItemClickListener}, this, changeQuickRedirect, false, "fb3d087188b9058ba179fb405d770661", new Class[]{DateCalendarAdapter.class, CheckableLinearLayout.class, OnItemClickListener.class}, Void.TYPE);
                return;
            }
            this.itemLayout = checkableLinearLayout;
            this.descView = (TextView) checkableLinearLayout.findViewById(R.id.group_deal_date_item_desc);
            this.priceView = (TextView) checkableLinearLayout.findViewById(R.id.group_deal_date_item_price);
        }
    }

    @Override
    public void onBindViewHolder(DateItemViewHolder dateItemViewHolder, int i) {
        if (PatchProxy.isSupport(new Object[]{dateItemViewHolder, new Integer(i)}, this, changeQuickRedirect, false, "1b247e36063b4be1a38ab4cb06dc1e16", 4611686018427387904L, new Class[]{DateItemViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dateItemViewHolder, new Integer(i)}, this, changeQuickRedirect, false, "1b247e36063b4be1a38ab4cb06dc1e16", new Class[]{DateItemViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        DateModel.DateItem item = getItem(i);
        // A row counts as selected only when its date equals selectedDate. Any row is unselected
        // while selectedDate is null.
        boolean selected = item.date.equals(this.selectedDate);
        // This is the holder's own patch slot. When a patch takes it, the return skips all of the
        // binding below.
        if (PatchProxy.isSupport(new Object[]{item, new Byte(selected ? (byte) 1 : 0)}, dateItemViewHolder, DateItemViewHolder.changeQuickRedirect, false, "b122f2073b9b11360f575e17f4cb4017", 4611686018427387904L, new Class[]{DateModel.DateItem.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item, new Byte(selected ? (byte) 1 : 0)}, dateItemViewHolder, DateItemViewHolder.changeQuickRedirect, false, "b122f2073b9b11360f575e17f4cb4017", new Class[]{DateModel.DateItem.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The format string gets two arguments in this order: the subtitle first, then the date
        // text.
        dateItemViewHolder.descView.setText(dateItemViewHolder.itemLayout.getContext().getResources().getString(R.string.trip_travel__group_deal_date_item_desc, new Object[]{item.subtitle, item.dateText}));
        // A null hint becomes an empty string, so the span steps below work on a String that is
        // never null.
        String trim = item.hint == null ? "" : item.hint.trim();
        // The text size depends on the trimmed length. A hint of 8 or more characters uses the h12
        // dimension and one of 7 or fewer uses h13. The pixel value is applied with
        // COMPLEX_UNIT_PX, so it is not scaled again.
        if (trim.length() > 7) {
            dateItemViewHolder.priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h12));
        } else {
            dateItemViewHolder.priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h13));
        }
        SpannableString spannableString = new SpannableString(trim);
        // The leading symbol before the price is drawn small
        if (trim.length() > 0) {
            // The size 8 is in dip because the second argument is true. Flag 33 is
            // SPAN_EXCLUSIVE_EXCLUSIVE. The length check is needed because a 0..1 span on an empty
            // string would throw.
            spannableString.setSpan(new AbsoluteSizeSpan(8, true), 0, 1, 33);
        }
        // The holiday name at the end of the text is drawn small and grey
        if (!TextUtils.isEmpty(item.holidayName)) {
            // The range assumes the hint ends with holidayName. For a hint of length 10 and a name
            // of length 2, characters 8 to 10 are styled. The name must not be longer than the
            // hint, or the start goes negative.
            spannableString.setSpan(new AbsoluteSizeSpan(8, true), trim.length() - item.holidayName.length(), trim.length(), 33);
            spannableString.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.trip_travel__grey22)), trim.length() - item.holidayName.length(), trim.length(), 33);
        }
        dateItemViewHolder.priceView.setText(spannableString);
        // The checked state is set on every bind, so a recycled row never keeps an old selection.
        dateItemViewHolder.itemLayout.setChecked(selected);
    }

    @Override
    public DateItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "79c4bf8d30367f1ca5acb63abbb0eeac", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, DateItemViewHolder.class)) {
            return (DateItemViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "79c4bf8d30367f1ca5acb63abbb0eeac", new Class[]{ViewGroup.class, Integer.TYPE}, DateItemViewHolder.class);
        }
        // The layout root is cast to CheckableLinearLayout, so the inflated layout must have that
        // type at its root. The adapter's shared listener is passed to every holder.
        return new DateItemViewHolder((CheckableLinearLayout) this.inflater.inflate(R.layout.trip_travel__item_group_deal_date, viewGroup, false), this.listener);
    }

    public final void setSelectedDate(Date date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, "b9eff7a18e87ac7245fa0aa6ef0e426c", 4611686018427387904L, new Class[]{Date.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, "b9eff7a18e87ac7245fa0aa6ef0e426c", new Class[]{Date.class}, Void.TYPE);
            return;
        }
        this.selectedDate = date;
        // Every row is rebound, because both the old and the new selected rows can be anywhere in
        // the list.
        notifyDataSetChanged();
    }

    public DateCalendarAdapter(Context context, List<DateModel.DateItem> list) {
        super(context, list);
        if (PatchProxy.isSupport(new Object[]{context, list}, this, changeQuickRedirect, false, "c6fbdbb83bfeaed89083a0bccb91e51c", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, list}, this, changeQuickRedirect, false, "c6fbdbb83bfeaed89083a0bccb91e51c", new Class[]{Context.class, List.class}, Void.TYPE);
        }
    }

    /**
     * Returns the index of the first item whose date equals selectedDate, found by a linear scan.
     * It returns -1 when nothing is selected or no item matches.
     */
    public final int findSelectedPosition() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5041b19d16a73f4334e5aabe23bda29e", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5041b19d16a73f4334e5aabe23bda29e", new Class[0], Integer.TYPE)).intValue();
        } else if (this.selectedDate == null) {
            return -1;
        } else {
            for (int i = 0; i < getItemCount(); i++) {
                if (this.selectedDate.equals(getItem(i).date)) {
                    return i;
                }
            }
            return -1;
        }
    }
}

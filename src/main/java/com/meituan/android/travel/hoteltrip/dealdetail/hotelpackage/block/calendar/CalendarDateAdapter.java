/*
 * RecyclerView adapter that shows one row per DateModel.DateItem: a description line built from
 * dateText and subtitle, and a price line built from the trimmed hint with size and color spans.
 * The selected row is tracked by a Date kept in the adapter. setSelectedDate stores that Date and
 * rebinds every row, and onBindViewHolder checks a row's CheckableLinearLayout when the row's date
 * equals it. Each method and constructor, near its start, asks PatchProxy whether a replacement is
 * registered in changeQuickRedirect; if one is, the call is handed to it and the remaining body is
 * skipped.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.block.calendar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Date;
import java.util.List;

public class CalendarDateAdapter extends BaseRecyclerViewAdapter<DateModel.DateItem, CalendarDateAdapter.DateViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Date of the row shown as checked, compared with equals against each item's date; while it is
     * null, no row is checked.
     */
    Date selectedDate;

    public CalendarDateAdapter(Context context, List<DateModel.DateItem> list) {
        super(context, list);
        if (PatchProxy.isSupport(new Object[]{context, list}, this, changeQuickRedirect, false, "1e64688f9daeaf7e942af452b7015b75", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, list}, this, changeQuickRedirect, false, "1e64688f9daeaf7e942af452b7015b75", new Class[]{Context.class, List.class}, Void.TYPE);
        }
    }

    /**
     * Rebinding the whole list, rather than one position, is what unchecks the previously selected
     * row, because the adapter keeps no record of that row's position.
     */
    public final void setSelectedDate(Date date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, "f159b7fabc8456723972b051faffc3cb", 4611686018427387904L, new Class[]{Date.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, "f159b7fabc8456723972b051faffc3cb", new Class[]{Date.class}, Void.TYPE);
            return;
        }
        this.selectedDate = date;
        notifyDataSetChanged();
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "cb26272683d14c4dbf1f27e395912e5e", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, DateViewHolder.class)) {
            return (DateViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "cb26272683d14c4dbf1f27e395912e5e", new Class[]{ViewGroup.class, Integer.TYPE}, DateViewHolder.class);
        }
        // The root is cast to CheckableLinearLayout, so the item layout's root must be that widget
        // or the cast throws ClassCastException.
        CheckableLinearLayout layout = (CheckableLinearLayout) this.inflater.inflate(R.layout.trip_travel__hoteltrip_detail_date_item, parent, false);
        // The listener comes from the base adapter, so row clicks reach whatever item listener was
        // set on it.
        return new DateViewHolder(layout, this.listener);
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public void onBindViewHolder(DateViewHolder holder, int position) {
        boolean isSelected = false;
        DateViewHolder holder2 = holder;
        if (PatchProxy.isSupport(new Object[]{holder2, new Integer(position)}, this, changeQuickRedirect, false, "1b8437ff15a7b9c415341a8780dddf1e", 4611686018427387904L, new Class[]{DateViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder2, new Integer(position)}, this, changeQuickRedirect, false, "1b8437ff15a7b9c415341a8780dddf1e", new Class[]{DateViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        DateModel.DateItem item = getItem(position);
        // Tracking tags are reapplied on every bind, because a recycled view may have been tagged
        // for a different row.
        IcebergTracker.clickEvent(holder2.itemView).bid("b_9tkXD");
        IcebergTracker.bindTag(holder2.itemView, "tag_exposed_date");
        // Selection is decided by Date.equals, so it matches only when the millisecond values are
        // identical; two dates on the same day at different times do not match.
        if (item.date.equals(this.selectedDate)) {
            isSelected = true;
        }
        // The holder's own bind can also be replaced through PatchProxy; when it is, that
        // replacement receives the item and the selection flag, and nothing below runs.
        if (PatchProxy.isSupport(new Object[]{item, new Byte(isSelected ? (byte) 1 : 0)}, holder2, DateViewHolder.changeQuickRedirect, false, "d4ab4396382160eb51692582c2834e06", 4611686018427387904L, new Class[]{DateModel.DateItem.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item, new Byte(isSelected ? (byte) 1 : 0)}, holder2, DateViewHolder.changeQuickRedirect, false, "d4ab4396382160eb51692582c2834e06", new Class[]{DateModel.DateItem.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        holder2.descView.setText(item.dateText + " " + item.subtitle);
        // A null hint becomes an empty string, so the length checks and the spans below always
        // work on a non-null value.
        String hint = item.hint == null ? "" : item.hint.trim();
        // The length is checked after trimming. Hints up to 7 characters use the h13 dimension,
        // and 8 or more use h12. The pixel size is applied unscaled.
        if (hint == null || hint.length() <= 7) {
            holder2.priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h13));
        } else {
            holder2.priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h12));
        }
        SpannableString spannableString = new SpannableString(hint);
        // shrink the first character
        if (hint.length() > 0) {
            spannableString.setSpan(new AbsoluteSizeSpan(8, true), 0, 1, 33);
        }
        if (!TextUtils.isEmpty(item.holidayName)) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(this.context.getResources().getColor(R.color.trip_travel__grey22));
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(8, true);
            // The hint is expected to end with the holiday name, and the grey 8dip span covers its
            // last holidayName.length() characters; for example, a hint of length 10 and a holiday
            // name of length 2 give the span 8 to 10. Because of the trim above, trailing spaces
            // in the hint are not counted.
            int start = hint.length() - item.holidayName.length();
            int end = hint.length();
            spannableString.setSpan(sizeSpan, start, end, 33);
            spannableString.setSpan(colorSpan, start, end, 33);
        }
        holder2.priceView.setText(spannableString);
        holder2.layout.setChecked(isSelected);
    }

    /**
     * Inner view holder that looks up the description and price TextViews once, when it is
     * created, so each bind only sets text and checked state on them.
     */
    public class DateViewHolder extends ClickableViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        CheckableLinearLayout layout;
        TextView descView;
        TextView priceView;

        public DateViewHolder(CheckableLinearLayout view, BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener);
            if (PatchProxy.isSupport(new Object[]{CalendarDateAdapter.this, view, onItemClickListener}, this, changeQuickRedirect, false, "ceafc571c14d98e6b0fc9cf66ac76d41", 6917529027641081856L, new Class[]{CalendarDateAdapter.class, CheckableLinearLayout.class, BaseRecyclerViewAdapter.OnItemClickListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{CalendarDateAdapter.this, view, onItemClickListener}, this, changeQuickRedirect, false, "ceafc571c14d98e6b0fc9cf66ac76d41", new Class[]{CalendarDateAdapter.class, CheckableLinearLayout.class, BaseRecyclerViewAdapter.OnItemClickListener.class}, Void.TYPE);
                return;
            }
            this.layout = view;
            this.descView = (TextView) view.findViewById(R.id.desc);
            this.priceView = (TextView) view.findViewById(R.id.price);
        }
    }
}

/*
 * Shows DateModel.DateItem entries in a RecyclerView, one checkable row per item, and checks the
 * row whose date equals the adapter's selectedDate. onCreateViewHolder inflates a
 * CheckableLinearLayout row and wraps it in a DateViewHolder wired to the adapter's listener.
 * onBindViewHolder fills the row's description, date and price texts and sets its checked state.
 * setSelectedDate changes the shared selection and rebinds all rows, which is how a previously
 * checked row gets unchecked.
 */
package com.meituan.android.travel.buy.lion.session.date;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.android.travel.widgets.CheckableLinearLayout;
import com.meituan.android.travel.widgets.ClickableViewHolder;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Date;
import java.util.List;

public class DateAdapter extends BaseRecyclerViewAdapter<DateModel.DateItem, DateAdapter.DateViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Compared with each item's date through equals during binding; a null value matches no item,
     * so no row is checked.
     */
    Date selectedDate;

    public static class DateAdapterTag {
    }

    /**
     * Non-static, so each holder belongs to a DateAdapter instance; it caches the row's child
     * views so that binding does no lookups.
     */
    public class DateViewHolder extends ClickableViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        CheckableLinearLayout itemLayout;
        TextView descView;
        TextView dateView;
        TextView priceView;

        public DateViewHolder(CheckableLinearLayout container, OnItemClickListener onItemClickListener) {
            super(container, onItemClickListener);
            if (PatchProxy.isSupport(new Object[]{DateAdapter.this, container, onItemClickListener}, this, changeQuickRedirect, false, "19fbd3f367b3b52ab5a060f7afa31096", 6917529027641081856L, new Class[]{DateAdapter.class, CheckableLinearLayout.class, OnItemClickListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{DateAdapter.this, container, onItemClickListener}, this, changeQuickRedirect, false, "19fbd3f367b3b52ab5a060f7afa31096", new Class[]{DateAdapter.class, CheckableLinearLayout.class, OnItemClickListener.class}, Void.TYPE);
                return;
            }
            this.itemLayout = container;
            // The row layout must contain views with the ids desc, date and price, or that field
            // stays null and binding later throws NullPointerException.
            this.descView = (TextView) container.findViewById(R.id.desc);
            this.dateView = (TextView) container.findViewById(R.id.date);
            this.priceView = (TextView) container.findViewById(R.id.price);
        }
    }

    public DateAdapter(Context context, List<DateModel.DateItem> list) {
        super(context, list);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "28d8b2c8b9e19df95c46bef3187b1bf2", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "28d8b2c8b9e19df95c46bef3187b1bf2", new Class[]{Context.class, List.class}, Void.TYPE);
        }
    }

    @Override
    public void onBindViewHolder(DateViewHolder viewHolder, int position) {
        DateViewHolder h = viewHolder;
        if (PatchProxy.isSupport(new Object[]{h, new Integer(position)}, this, changeQuickRedirect, false, "1a260c5380828ee4f2f3e7e7c7985a72", 4611686018427387904L, new Class[]{DateViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{h, new Integer(position)}, this, changeQuickRedirect, false, "1a260c5380828ee4f2f3e7e7c7985a72", new Class[]{DateViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        DateModel.DateItem item = getItem(position);
        IcebergTracker.bindTag(h.itemView, "tag_exposed_date");
        // Because equals is called on the item's date, a null item date throws here, while a null
        // selectedDate just gives false.
        boolean selected = item.date.equals(this.selectedDate);
        // A second redirect check, keyed on the holder's own changeQuickRedirect, can take over
        // filling this row from the item and its selection flag.
        if (PatchProxy.isSupport(new Object[]{item, new Byte(selected ? (byte) 1 : (byte) 0)}, h, DateViewHolder.changeQuickRedirect, false, "af9dc88509d8a26ee54d3eae952d0ca8", 4611686018427387904L, new Class[]{DateModel.DateItem.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item, new Byte(selected ? (byte) 1 : (byte) 0)}, h, DateViewHolder.changeQuickRedirect, false, "af9dc88509d8a26ee54d3eae952d0ca8", new Class[]{DateModel.DateItem.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        h.descView.setText(item.dateText);
        h.dateView.setText(item.subtitle);
        // long price labels get the smaller text size
        if (item.hint != null && item.hint.length() > 7) {
            // For example, a hint of 8 characters such as "from 128" takes this h12 branch, while
            // a hint of 7 or fewer characters, or a null hint, falls to h13 below.
            h.priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h12));
        } else {
            h.priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h13));
        }
        h.priceView.setText(item.hint);
        // The checked state is set on every bind, so a recycled row never keeps the check from its
        // previous item.
        h.itemLayout.setChecked(selected);
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup container, int position) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "2aba208a90f6b689db87030f96250c9e", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, DateViewHolder.class)) {
            return (DateViewHolder) PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "2aba208a90f6b689db87030f96250c9e", new Class[]{ViewGroup.class, Integer.TYPE}, DateViewHolder.class);
        }
        // The inflated root must be a CheckableLinearLayout or the cast throws, and the adapter's
        // listener is passed in so that row clicks reach it.
        return new DateViewHolder((CheckableLinearLayout) this.inflater.inflate(R.layout.trip_travel__lion_date_item, container, false), this.listener);
    }

    public final void setSelectedDate(Date selectedDate) {
        if (PatchProxy.isSupport(new Object[]{selectedDate}, this, changeQuickRedirect, false, "ea13e3973f400f081ad8d014912939a7", 4611686018427387904L, new Class[]{Date.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selectedDate}, this, changeQuickRedirect, false, "ea13e3973f400f081ad8d014912939a7", new Class[]{Date.class}, Void.TYPE);
            return;
        }
        this.selectedDate = selectedDate;
        // notifyDataSetChanged rebinds every visible row, not only the old and new selection, so
        // each row compares its date against the new value.
        notifyDataSetChanged();
    }
}

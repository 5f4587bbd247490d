/*
 * Binds DateItem rows into checkable list cells, each showing a description built from the item's
 * subtitle and date text, and a styled price text. One selected Date is held for the whole
 * adapter: setDate stores it and redraws every row, onBindViewHolder checks the row whose item
 * date equals it, and getDatePosition reports that row's index. The price text gets a font size
 * chosen by its length, a small first character and, when a holiday name is set, a smaller grey
 * tail.
 */
package com.meituan.android.travel.buy.grouptour.block.calendar;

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
import com.meituan.android.travel.buy.lion.session.date.DateModel.DateItem;
import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.android.travel.widgets.CheckableLinearLayout;
import com.meituan.android.travel.widgets.ClickableViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Date;
import java.util.List;

public class GroupTourDateAdapter extends BaseRecyclerViewAdapter<DateItem, GroupTourDateAdapter.DateViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The selected date. Null means no row is checked and getDatePosition returns -1; matching
     * uses Date.equals, so it has to equal an item's date to the millisecond.
     */
    Date date;

    public class DateViewHolder extends ClickableViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        CheckableLinearLayout layout;
        TextView descView;
        TextView priceView;

        public DateViewHolder(CheckableLinearLayout itemLayout, OnItemClickListener listener) {
            super(itemLayout, listener);
            // The description and price views are looked up once here, and only when no patch
            // handles the constructor.
            if (!PatchProxy.isSupport(new Object[]{GroupTourDateAdapter.this, itemLayout, listener}, this, changeQuickRedirect, false, "667a2e38d5b4148abbe3033e38fa0c9d", 6917529027641081856L, new Class[]{GroupTourDateAdapter.class, CheckableLinearLayout.class, OnItemClickListener.class}, Void.TYPE)) {
                this.layout = itemLayout;
                this.descView = (TextView) itemLayout.findViewById(R.id.group_deal_date_item_desc);
                this.priceView = (TextView) itemLayout.findViewById(R.id.group_deal_date_item_price);
                return;
            }
            PatchProxy.accessDispatch(new Object[]{GroupTourDateAdapter.this, itemLayout, listener}, this, changeQuickRedirect, false, "667a2e38d5b4148abbe3033e38fa0c9d", new Class[]{GroupTourDateAdapter.class, CheckableLinearLayout.class, OnItemClickListener.class}, Void.TYPE);
        }
    }

    public GroupTourDateAdapter(Context context, List<DateItem> list) {
        super(context, list);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "821e874b5b95b59fd7633bf10c50e8a2", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "821e874b5b95b59fd7633bf10c50e8a2", new Class[]{Context.class, List.class}, Void.TYPE);
        }
    }

    public final void setDate(Date date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, "5521f10f57bfe86977c5922a91a2404b", 4611686018427387904L, new Class[]{Date.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, "5521f10f57bfe86977c5922a91a2404b", new Class[]{Date.class}, Void.TYPE);
            return;
        }
        this.date = date;
        // The whole list is redrawn because both the previously checked row and the newly checked
        // one need rebinding.
        notifyDataSetChanged();
    }

    public final int getDatePosition() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "152431e8546388fd5521c9358dd629d9", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "152431e8546388fd5521c9358dd629d9", new Class[0], Integer.TYPE)).intValue();
        }
        if (this.date == null) {
            return -1;
        }
        // Returns the first index whose item date equals the selected date. For example, with
        // items at indexes 0, 1 and 2 and a selected date equal to the date at index 2, the result
        // is 2; no match gives -1.
        for (int i = 0; i < getItemCount(); i++) {
            if (this.date.equals(getItem(i).date)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckableLinearLayout layout;
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "9bc0db83b551bddc7c02eab9dfe5b472", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, DateViewHolder.class)) {
            return (DateViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "9bc0db83b551bddc7c02eab9dfe5b472", new Class[]{ViewGroup.class, Integer.TYPE}, DateViewHolder.class);
        }
        // The inflated root is cast to CheckableLinearLayout, so the item layout's root has to be
        // that view; attachToRoot is false because the RecyclerView attaches the row itself.
        layout = (CheckableLinearLayout) this.inflater.inflate(R.layout.trip_travel__item_group_deal_date, parent, false);
        return new DateViewHolder(layout, this.listener);
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int i) {
        // checked is 1 or 0 and acts as a boolean. It starts at 1 and drops to 0 unless the row's
        // date is the selected one.
        int checked = 1;
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(i)}, this, changeQuickRedirect, false, "da6ddf0d8dccf42e6dc91d272949a73d", 4611686018427387904L, new Class[]{DateViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(i)}, this, changeQuickRedirect, false, "da6ddf0d8dccf42e6dc91d272949a73d", new Class[]{DateViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        DateItem item = getItem(i);
        // item.date is dereferenced, so every DateItem has to carry a date; a null selected date
        // never equals it, so no row is checked.
        if (!item.date.equals(this.date)) {
            checked = 0;
        }
        DateViewHolder dateViewHolder = holder;
        if (PatchProxy.isSupport(new Object[]{item, new Byte(checked == 1 ? (byte) 1 : (byte) 0)}, dateViewHolder, DateViewHolder.changeQuickRedirect, false, "f49c82c5d21daa13ebd09683f3c06f10", 4611686018427387904L, new Class[]{DateItem.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item, new Byte(checked == 1 ? (byte) 1 : (byte) 0)}, dateViewHolder, DateViewHolder.changeQuickRedirect, false, "f49c82c5d21daa13ebd09683f3c06f10", new Class[]{DateItem.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // The description resource is formatted with the subtitle as its first argument and
            // dateText as its second.
            dateViewHolder.descView.setText(dateViewHolder.layout.getContext().getResources().getString(R.string.trip_travel__group_deal_date_item_desc, item.subtitle, item.dateText));
            // A null hint becomes an empty string, so the spans below are skipped for it.
            String trim = item.hint == null ? "" : item.hint.trim();
            // Long price texts get the smaller font size
            if (trim.length() > 7) {
                // Pixels match the value returned by getDimensionPixelSize.
                dateViewHolder.priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h12));
            } else {
                // Texts of seven characters or fewer keep the h13 size; an eight-character text
                // switches to h12.
                dateViewHolder.priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h13));
            }
            SpannableString spannableString = new SpannableString(trim);
            if (trim.length() > 0) {
                // The first character is shrunk to 8 dip. 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the
                // span does not grow when text is inserted at its edges.
                spannableString.setSpan(new AbsoluteSizeSpan(8, true), 0, 1, 33);
            }
            // Styling needs a non-empty holiday name no longer than the text, so the start offset
            // cannot fall below zero.
            if (!TextUtils.isEmpty(item.holidayName) && item.holidayName.length() <= trim.length()) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(this.context.getResources().getColor(R.color.trip_travel__grey22));
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(8, true);
                // Assumes the hint ends with the holiday name. For example, a 9-character hint
                // with a 2-character name greys characters 7 to 9. A name longer than the hint
                // is not styled.
                int start = trim.length() - item.holidayName.length();
                int length = trim.length();
                spannableString.setSpan(sizeSpan, start, length, 33);
                spannableString.setSpan(colorSpan, start, length, 33);
            }
            dateViewHolder.priceView.setText(spannableString);
            // The row's checked state is set from the selection computed above.
            dateViewHolder.layout.setChecked(checked == 1);
        }
    }
}

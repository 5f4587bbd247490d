/*
 * Shows a tappable list of sort options built from a TravelDealListFilter and highlights the one
 * the filter holds as selected. setData turns the filter's value map into TravelSortData rows in
 * sortDataList, and the inner adapter reads that list for the row count and row content. A row tap
 * writes the chosen entry back into the filter, notifies the listener and redraws the rows so the
 * highlight moves.
 */
package com.meituan.android.travel.deallist.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.deallist.data.TravelDealListFilter;
import com.meituan.android.travel.deallist.data.TravelDealListQuickQueryBean.TravelSortData;
import com.meituan.android.travel.drawable.DividerDrawable;
import com.meituan.android.travel.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TravelDealSortMenuView extends ListView {
    /**
     * Set only by setData; the click handler and isSelected dereference it only when sortDataList
     * has rows, which setData fills only for a non-null filter.
     */
    TravelDealListFilter filter;
    private OnSortMenuItemClickListener clickListener;

    /**
     * Created once and refilled in place by setData, so the adapter and the click handler always
     * read the current rows through this same reference.
     */
    private List<TravelSortData> sortDataList;
    private SortAdapter sortAdapter;

    public interface OnSortMenuItemClickListener {
        void onClick(TravelSortData sortData);
    }

    public TravelDealSortMenuView(Context context) {
        super(context);
        DividerDrawable divider = new DividerDrawable();
        divider.color = -1446415;
        divider.height = 1;
        setDivider(divider);
        sortAdapter = new SortAdapter();
        sortDataList = new ArrayList<>();
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // An empty list means setData has not supplied any values, so filter may be null;
                // returning here avoids touching it.
                if (CollectionUtils2.isEmpty(sortDataList)) {
                    return;
                }

                TravelSortData data = sortDataList.get(position);
                // The filter is updated before the listener runs, so the listener already sees the
                // new selection; the refresh then repaints each row through isSelected.
                filter.setSelectedData(data);
                if (null != clickListener) {
                    clickListener.onClick(data);
                }
                sortAdapter.notifyDataSetChanged();
            }
        });
        this.setAdapter(sortAdapter);
    }

    public void setData(TravelDealListFilter filter) {
        this.filter = filter;
        sortDataList.clear();
        // A null filter or empty values leave the list empty, but the rows are still refreshed
        // below.
        if (null != filter && !CollectionUtils2.isEmpty(filter.getValues())) {
            for (Map.Entry<String, String> entry : filter.getValues().entrySet()) {
                TravelSortData secondarySortData = new TravelSortData(entry.getKey(), entry.getValue());
                // The filter keeps this exact new object, so the identity check in isSelected
                // matches it. If no name matches, no row in the rebuilt list shows as selected.
                // Example: with two entries and a filter name equal to the second entry's
                // sortName, only the second row is highlighted.
                if (filter.getName().equals(secondarySortData.sortName)) {
                    this.filter.setSelectedData(secondarySortData);
                }
                sortDataList.add(secondarySortData);
            }
        }
        sortAdapter.notifyDataSetChanged();
    }

    private static final class ViewHolder {
        public TextView titleView;
        public ImageView selectorView;
    }

    private final class SortAdapter extends BaseAdapter {
        @Override
        public final int getCount() {
            return CollectionUtils2.isEmpty(sortDataList) ? 0 : sortDataList.size();
        }

        /**
         * Returns null for an out-of-range position instead of throwing; getView expects the
         * ListView to ask only for positions below getCount.
         */
        public final TravelSortData getSortData(int position) {
            return (position < 0 || position >= getCount() || CollectionUtils2.isEmpty(sortDataList))
                    ? null : sortDataList.get(position);
        }

        @Override
        public final Object getItem(int position) {
            return getSortData(position);
        }

        @Override
        public final long getItemId(int position) {
            // Every row reports id 0, so item ids cannot tell rows apart.
            return 0;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            TravelSortData sortData = getSortData(position);
            ViewHolder holder;
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.trip_travel__deal_list_sort_item, parent, false);
                holder = new ViewHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.sort_name);
                holder.selectorView = (ImageView) convertView.findViewById(R.id.sort_selector);
                convertView.setTag(holder);
            }
            holder.titleView.setText(sortData.sortName);
            // The else branch resets both the color and the icon, so a recycled row never keeps an
            // old highlight.
            if (isSelected(sortData)) {
                holder.titleView.setTextColor(getResources().getColor(R.color.trip_travel__filter_blue));
                holder.selectorView.setImageResource(R.drawable.trip_travel__package_filter_item_selected);
            } else {
                holder.titleView.setTextColor(getResources().getColor(R.color.trip_travel__poiscenic_normal_text));
                holder.selectorView.setImageResource(R.drawable.trip_travel__package_filter_item_normal);
            }

            return convertView;
        }
    }

    // compares by identity with the filter's selected entry
    boolean isSelected(TravelSortData data) {
        return filter.getSelectedData() == data;
    }

    /**
     * Only one listener is kept; a later call replaces it, and passing null turns the callback
     * off.
     */
    public void setOnSortMenuItemClickListener(OnSortMenuItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}

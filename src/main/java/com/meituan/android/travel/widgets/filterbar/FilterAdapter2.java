/*
 * Contract a filter view uses to get item views, an empty-state view and drop-down views, along
 * with item data, count, emptiness and an observer hook; BaseFilterAdapter supplies the data half.
 */
package com.meituan.android.travel.widgets.filterbar;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface FilterAdapter2<DATA> {

    View getView(int position, View convertView, ViewGroup parent);

    View getEmptyView(View convertView, ViewGroup parent);

    View getDropDownView(int position, View convertView, ViewGroup parent);

    DATA getItem(int position);

    int getCount();

    boolean isEmpty();

    void registerDataSetObserver(DataSetObserver observer);

}

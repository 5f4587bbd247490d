/*
 * Keeps the item list and a DataSetObservable for a filter adapter, answering count, item and
 * emptiness queries from that list while subclasses build the views. Replacing the list or calling
 * notifyDataSetChanged tells every registered observer to refresh.
 */
package com.meituan.android.travel.widgets.filterbar;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import java.util.List;

public abstract class BaseFilterAdapter<DATA> implements FilterAdapter2<DATA> {

    protected List<DATA> dataList;
    private DataSetObservable dataSetObservable;

    public BaseFilterAdapter() {
        dataSetObservable = new DataSetObservable();
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver observer) {
        dataSetObservable.registerObserver(observer);
    }

    public final void notifyDataSetChanged() {
        dataSetObservable.notifyChanged();
    }

    public final void setDataList(List<DATA> dataList) {
        // Observers are notified right after the swap; a null list makes the adapter report zero
        // items.
        this.dataList = dataList;
        dataSetObservable.notifyChanged();
    }

    @Override
    public final int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public final DATA getItem(int position) {
        // Negative or too-large positions, and any position while the list is null, give null
        // instead of throwing.
        return position >= 0 && position < getCount() ? dataList.get(position) : null;
    }

    @Override
    public final boolean isEmpty() {
        return getCount() == 0;
    }

}

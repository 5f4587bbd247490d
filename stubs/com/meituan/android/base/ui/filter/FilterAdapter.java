// Stand-in for the larger app's filter list adapter: the filters, and a copy of the query filter
// given, which their rows edit (setting null clears it).
package com.meituan.android.base.ui.filter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.sankuai.meituan.model.datarequest.QueryFilter;
import com.sankuai.meituan.model.datarequest.dealfilter.Filter;

import java.util.ArrayList;
import java.util.List;

public abstract class FilterAdapter extends BaseAdapter {

    protected Context mContext;
    protected QueryFilter queryFilter = new QueryFilter();
    protected List<Filter> filters = new ArrayList<>();

    public FilterAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<Filter> list) {
        filters = list == null ? new ArrayList<Filter>() : new ArrayList<Filter>(list);
        notifyDataSetChanged();
    }

    public QueryFilter getQueryFilter() {
        return queryFilter;
    }

    public void setQueryFilter(QueryFilter filter) {
        queryFilter = new QueryFilter();
        if (filter != null) {
            queryFilter.putAll(filter);
        }
    }

    @Override
    public int getCount() {
        return filters.size();
    }

    @Override
    public Object getItem(int position) {
        return position < 0 || position >= filters.size() ? null : filters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}

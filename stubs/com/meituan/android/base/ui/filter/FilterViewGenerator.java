// Stand-in for the larger app's filter row builder: makes the view of one filter, reading and
// writing the chosen values in the query filter.
package com.meituan.android.base.ui.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.meituan.model.datarequest.QueryFilter;
import com.sankuai.meituan.model.datarequest.dealfilter.Filter;

public abstract class FilterViewGenerator {

    protected Context mContext;
    protected Filter dealFilter;
    protected QueryFilter queryFilter;
    protected LayoutInflater mInflater;

    public FilterViewGenerator(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public FilterViewGenerator(Context context, Filter filter, QueryFilter queryFilter) {
        this(context);
        this.dealFilter = filter;
        this.queryFilter = queryFilter;
    }

    public abstract View viewGenerator(View convertView, ViewGroup parent);
}

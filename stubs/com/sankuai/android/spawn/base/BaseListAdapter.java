// Stand-in for the larger app's list adapter: a list of items, with the context and inflater.
package com.sankuai.android.spawn.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.meituan.android.singleton.PicassoSingleton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> data;
    // The same context and inflater under the names list adapters of the module use.
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected Picasso picasso;

    public BaseListAdapter(Context context) {
        this(context, null);
    }

    public BaseListAdapter(Context context, List<T> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
        this.mContext = context;
        this.mInflater = this.inflater;
        this.picasso = PicassoSingleton.getInstance();
    }

    /** The deepest row (1-based) shown so far, for the list's exposure statistics. */
    protected int deep;

    public void setDeep(int deep) {
        if (deep > this.deep) {
            this.deep = deep;
        }
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void appendData(List<T> more) {
        if (more == null) {
            return;
        }
        if (data == null) {
            data = new ArrayList<>();
        }
        data.addAll(more);
        notifyDataSetChanged();
    }

    public void clear() {
        if (data != null) {
            data.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data == null || position < 0 || position >= data.size() ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected int getColor(int colorRes) {
        return context.getResources().getColor(colorRes);
    }

    protected CharSequence getText(int res, Object... args) {
        return context.getString(res, args);
    }
}

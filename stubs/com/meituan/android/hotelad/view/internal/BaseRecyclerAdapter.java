// Stand-in for the hotel ad module's recycler adapter base (another module of the larger app,
// not rebuilt): an adapter over a list of items, with the context it inflates from.
package com.meituan.android.hotelad.view.internal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    protected Context context;
    protected List<T> dataList;

    public BaseRecyclerAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }
}

// Stand-in for the hplus "tendon" list framework: the adapter of a list page. Subclasses give each
// item's view type and make and bind its views; each item's views are kept in a ViewCache.
package com.meituan.android.hplus.tendon.list.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper2.model.PageModel;
import com.meituan.android.hplus.ripper2.mvp.ItemContext;
import com.meituan.android.hplus.ripper2.mvp.ViewCache;

import java.util.ArrayList;
import java.util.List;

public abstract class ListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final Context context;
    protected final PageModel pageModel;
    protected List items = new ArrayList();

    public ListRecyclerAdapter(Context context, PageModel pageModel) {
        this.context = context;
        this.pageModel = pageModel;
    }

    public void setItems(List items) {
        this.items = items == null ? new ArrayList() : items;
        notifyDataSetChanged();
    }

    public List getItems() {
        return items;
    }

    public abstract int getItemViewType(ItemContext item);

    public abstract View createView(ViewGroup parent, ViewCache cache, ItemContext item);

    public abstract void bindView(ViewCache cache, ItemContext item);

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(new ItemContext(position, 0));
    }

    private static final class Holder extends RecyclerView.ViewHolder {
        final ViewCache cache;

        Holder(View view, ViewCache cache) {
            super(view);
            this.cache = cache;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewCache cache = new ViewCache();
        View view = createView(parent, cache, new ItemContext(RecyclerView.NO_POSITION, viewType));
        return new Holder(view != null ? view : new View(parent.getContext()), cache);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindView(((Holder) holder).cache, new ItemContext(position, holder.getItemViewType()));
    }
}

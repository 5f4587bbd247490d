/*
 * Shows a vertical list of label/value rows taken from DetailInfoBean.DetailInfoUnitBean items.
 * The constructor installs a vertical LinearLayoutManager. setData builds a fresh
 * ExtraDetailAdapter for each list it gets, so a second call replaces the adapter rather than
 * updating the old one. The adapter inflates one row layout per view holder, ExtraDetailViewHolder
 * looks up the label and value TextViews once, and binding copies lab and value into them. Most
 * methods first let changeQuickRedirect take the call through PatchProxy and run their own body
 * only when it does not.
 */
package com.meituan.android.travel.poidetail.extra;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ExtraDetailListView extends RecyclerView {
    public ExtraDetailListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Java requires super first, so the redirect check can only run after RecyclerView is
        // built.
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "5d284024c6c342be95784d1dcd918a35", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "5d284024c6c342be95784d1dcd918a35", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            // Without a layout manager RecyclerView lays out no children, so this must be set
            // before any data is shown; getContext() is usable because super already stored the
            // context.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            setLayoutManager(layoutManager);
        }
    }

    public void setData(List<DetailInfoBean.DetailInfoUnitBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "e56ee0d3777a1c4e94da631b107fc401", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "e56ee0d3777a1c4e94da631b107fc401", new Class[]{List.class}, Void.TYPE);
        } else {
            // A new adapter per call, filled before setAdapter so its first layout already sees
            // the items. For example, calling setData with two rows and then one leaves exactly
            // one row.
            ExtraDetailAdapter adapter = new ExtraDetailAdapter(getContext());
            adapter.setItems(list);
            setAdapter(adapter);
        }
    }

    /**
     * Static redirect for the view's own constructor and setData; the nested adapter checks its
     * own separate field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Caches the two TextViews found by id, so binding a recycled row does not search its view
     * tree again.
     */
    final class ExtraDetailViewHolder extends RecyclerView.ViewHolder {
        public final TextView labelView;
        public final TextView valueView;

        public ExtraDetailViewHolder(View itemView) {
            super(itemView);
            labelView = (TextView) itemView.findViewById(R.id.travel__deal_detail_extra_lab);
            valueView = (TextView) itemView.findViewById(R.id.travel__deal_detail_extra_value);
        }
    }

    /**
     * setItems and getItem come from BaseRecyclerAdapter; this subclass only supplies row creation
     * and binding.
     */
    public final class ExtraDetailAdapter extends com.sankuai.android.spawn.recyclerview.BaseRecyclerAdapter<DetailInfoBean.DetailInfoUnitBean> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ExtraDetailAdapter(Context context) {
            super(context);
            // The enclosing list view is passed to the redirect with the context, because this
            // inner adapter is bound to that instance.
            if (PatchProxy.isSupport(new Object[]{ExtraDetailListView.this, context}, this, changeQuickRedirect, false, "45a3342bb68a9b5f8a88cc7c7e0d69f4", 6917529027641081856L, new Class[]{ExtraDetailListView.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ExtraDetailListView.this, context}, this, changeQuickRedirect, false, "45a3342bb68a9b5f8a88cc7c7e0d69f4", new Class[]{ExtraDetailListView.class, Context.class}, Void.TYPE);
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            if (PatchProxy.isSupport(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, "84095f11726b74a1f2d25948b37dcbb8", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
                return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, "84095f11726b74a1f2d25948b37dcbb8", new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            } else {
                // attachToRoot is false so that RecyclerView attaches the row itself while the
                // parent's layout params still apply. The view type i plays no part, since every
                // row uses the same layout.
                return new ExtraDetailListView.ExtraDetailViewHolder(LayoutInflater.from(context).inflate(R.layout.trip_travel__deal_detail_extra_detail_item, viewGroup, false));
            }
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            if (PatchProxy.isSupport(new Object[]{viewHolder, Integer.valueOf(i)}, this, changeQuickRedirect, false, "b71a0677fbe31bc0a2adb671339b70d3", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{viewHolder, Integer.valueOf(i)}, this, changeQuickRedirect, false, "b71a0677fbe31bc0a2adb671339b70d3", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            } else {
                // Position i indexes the list given to setData. The cast holds because
                // onCreateViewHolder creates only ExtraDetailViewHolder.
                DetailInfoBean.DetailInfoUnitBean item = getItem(i);
                ExtraDetailViewHolder holder = (ExtraDetailViewHolder) viewHolder;
                // TextView shows a null lab or value as empty text.
                holder.labelView.setText(item.lab);
                holder.valueView.setText(item.value);
            }
        }
    }

}

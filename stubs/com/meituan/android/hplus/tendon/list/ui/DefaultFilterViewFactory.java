// Stand-in for the hplus "tendon" list framework: item views from two ItemViewFactories (the
// primary one for ad filters, wrapper types 1 and 2; the secondary one for the others), or a
// plain text view when none is set. A tap goes to the listener.
package com.meituan.android.hplus.tendon.list.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.hplus.tendon.list.filter.FilterNode;

public class DefaultFilterViewFactory implements FilterViewFactory {

    private ItemViewFactory primaryItemFactory;
    private ItemViewFactory secondaryItemFactory;

    public void setPrimaryItemFactory(ItemViewFactory factory) {
        this.primaryItemFactory = factory;
    }

    public void setSecondaryItemFactory(ItemViewFactory factory) {
        this.secondaryItemFactory = factory;
    }

    @Override
    public View createItemView(FilterNode node, ItemWrapper wrapper, ViewGroup parent, OnItemClickListener listener) {
        int type = wrapper == null ? 0 : wrapper.type;
        ItemViewFactory factory = type == 1 || type == 2 ? primaryItemFactory : secondaryItemFactory;
        if (factory != null) {
            return factory.createView(wrapper == null ? new ItemWrapper() : wrapper, parent, listener);
        }
        TextView view = new TextView(parent.getContext());
        int pad = Math.round(10 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        if (listener != null) {
            view.setOnClickListener(v -> listener.onItemClick(v, v.getId(), 0, null));
        }
        return view;
    }
}

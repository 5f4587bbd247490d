// Stand-in for the hplus "tendon" list framework: a view of filter nodes (a toolbar, lists, tags).
// bindData lays the nodes' items out in the container; each item view is tagged with its node
// (R.id.trip_hplus_tag_id) and a tap on it goes to the listener; updateStatus shows the filter
// states (text, selected, enabled, visible) on the items.
package com.meituan.android.hplus.tendon.list.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.hplus.tendon.list.filter.FilterItem;
import com.meituan.android.hplus.tendon.list.filter.FilterNode;
import com.meituan.android.travel.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class FilterContentView {

    protected final OnItemClickListener listener;
    protected FilterViewFactory filterViewFactory = new DefaultFilterViewFactory();
    protected ListViewFactory listViewFactory = new DefaultListViewFactory();
    protected List<FilterNode> nodes = new ArrayList<>();
    protected WrapperGroup wrappers = new DefaultViewWrapper();
    protected ViewGroup container;
    protected final Map<String, View> itemViews = new LinkedHashMap<>();

    public FilterContentView(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setFilterViewFactory(FilterViewFactory factory) {
        if (factory != null) {
            this.filterViewFactory = factory;
        }
    }

    public void setListViewFactory(ListViewFactory factory) {
        if (factory != null) {
            this.listViewFactory = factory;
        }
    }

    public void bindData(List<FilterNode> nodes, WrapperGroup wrappers, ViewGroup container) {
        this.nodes = nodes == null ? new ArrayList<FilterNode>() : nodes;
        this.wrappers = wrappers == null ? new DefaultViewWrapper() : wrappers;
        this.container = container;
        itemViews.clear();
        if (container != null) {
            container.removeAllViews();
            layout(container);
        }
    }

    /** Lays the items of the bound nodes out in the container. */
    protected abstract void layout(ViewGroup container);

    /** Makes the view of one node, tagged and wired to the listener. */
    protected View itemView(final FilterNode node, ViewGroup parent) {
        ItemWrapper wrapper = node == null ? null : wrappers.get(node.getId());
        View view = filterViewFactory.createItemView(node, wrapper, parent, (v, id, action, data) -> {
            if (listener != null) {
                listener.onItemClick(v, id, action, data != null ? data : node);
            }
        });
        view.setTag(R.id.trip_hplus_tag_id, node);
        if (!view.hasOnClickListeners()) {
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, v.getId(), 0, node);
                }
            });
        }
        if (node != null) {
            itemViews.put(node.getId(), view);
        }
        return view;
    }

    /** The text a state gives an item. */
    protected String textOf(FilterItem state) {
        if (!TextUtils.isEmpty(state.selectedName)) {
            return state.selectedName;
        }
        if (!TextUtils.isEmpty(state.title)) {
            return state.title;
        }
        if (!TextUtils.isEmpty(state.displayName)) {
            return state.displayName;
        }
        return state.name;
    }

    public void updateStatus(Map<String, FilterItem> status) {
        if (status == null) {
            return;
        }
        for (Map.Entry<String, View> entry : itemViews.entrySet()) {
            FilterItem state = status.get(entry.getKey());
            if (state == null) {
                continue;
            }
            View view = entry.getValue();
            view.setSelected(state.selected);
            view.setEnabled(state.enabled);
            view.setVisibility(state.visible ? View.VISIBLE : View.GONE);
            TextView text = firstText(view);
            String value = textOf(state);
            if (text != null && value != null) {
                text.setText(value);
            }
        }
    }

    /** The item view shown for the node id, or null. */
    public View getItemView(String nodeId) {
        return itemViews.get(nodeId);
    }

    protected static TextView firstText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static List<FilterNode> childrenOf(FilterNode node) {
        return node == null || node.getChildren() == null ? new ArrayList<FilterNode>() : node.getChildren();
    }
}

// Stand-in for the hplus "tendon" list framework: a list of the children of the bound node.
package com.meituan.android.hplus.tendon.list.ui.list;

import android.view.ViewGroup;
import android.widget.ScrollView;

import com.meituan.android.hplus.tendon.list.filter.FilterNode;
import com.meituan.android.hplus.tendon.list.ui.FilterContentView;
import com.meituan.android.hplus.tendon.list.ui.OnItemClickListener;

public class SingleListView extends FilterContentView {

    public SingleListView(OnItemClickListener listener) {
        super(listener);
    }

    @Override
    protected void layout(ViewGroup container) {
        if (nodes.isEmpty()) {
            return;
        }
        ScrollView scroll = new ScrollView(container.getContext());
        ViewGroup list = listViewFactory.createListView(container.getContext(), wrappers.get("default_key_single_list_wrapper"));
        scroll.addView(list);
        container.addView(scroll, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (FilterNode child : childrenOf(nodes.get(0))) {
            list.addView(itemView(child, list));
        }
    }
}

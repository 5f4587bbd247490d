// Stand-in for the hplus "tendon" list framework: two lists side by side: the children of the
// first bound node, and the children of the second (the one chosen in the first list).
package com.meituan.android.hplus.tendon.list.ui.list;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.meituan.android.hplus.tendon.list.filter.FilterNode;
import com.meituan.android.hplus.tendon.list.ui.FilterContentView;
import com.meituan.android.hplus.tendon.list.ui.ItemWrapper;
import com.meituan.android.hplus.tendon.list.ui.OnItemClickListener;

public class DoubleListView extends FilterContentView {

    public DoubleListView(OnItemClickListener listener) {
        super(listener);
    }

    @Override
    protected void layout(ViewGroup container) {
        LinearLayout row = new LinearLayout(container.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        container.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ItemWrapper listWrapper = wrappers.get("default_key_list_wrapper");
        for (int column = 0; column < 2 && column < nodes.size(); column++) {
            ScrollView scroll = new ScrollView(container.getContext());
            ViewGroup list = listViewFactory.createListView(container.getContext(), listWrapper);
            if (column == 1 && listWrapper != null && listWrapper.extras != null && listWrapper.extras.containsKey("second_recycler_background")) {
                list.setBackgroundColor(listWrapper.extras.getInt("second_recycler_background"));
            }
            scroll.addView(list);
            row.addView(scroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            for (FilterNode child : childrenOf(nodes.get(column))) {
                list.addView(itemView(child, list));
            }
        }
    }
}

// Stand-in for the hplus "tendon" list framework: the filter toolbar: one item per child of the
// bound root node, side by side.
package com.meituan.android.hplus.tendon.list.ui.toolbar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.hplus.tendon.list.filter.FilterNode;
import com.meituan.android.hplus.tendon.list.ui.FilterContentView;
import com.meituan.android.hplus.tendon.list.ui.OnItemClickListener;

public class FilterToolbar extends FilterContentView {

    public FilterToolbar(OnItemClickListener listener) {
        super(listener);
    }

    @Override
    protected void layout(ViewGroup container) {
        LinearLayout row = new LinearLayout(container.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        container.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (nodes.isEmpty()) {
            return;
        }
        for (FilterNode child : childrenOf(nodes.get(0))) {
            View item = itemView(child, row);
            if (item.getLayoutParams() == null) {
                item.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            row.addView(item);
        }
    }
}

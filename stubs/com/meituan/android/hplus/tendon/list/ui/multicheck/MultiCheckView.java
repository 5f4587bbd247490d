// Stand-in for the hplus "tendon" list framework: a list of the bound node's children that can be
// checked, with a reset button (R.id.bottom_reset) and a confirm button (R.id.bottom_confirm).
package com.meituan.android.hplus.tendon.list.ui.multicheck;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.meituan.android.hplus.tendon.list.filter.FilterNode;
import com.meituan.android.hplus.tendon.list.ui.FilterContentView;
import com.meituan.android.hplus.tendon.list.ui.OnItemClickListener;
import com.meituan.android.travel.R;

public class MultiCheckView extends FilterContentView {

    public MultiCheckView(OnItemClickListener listener) {
        super(listener);
    }

    @Override
    protected void layout(ViewGroup container) {
        LinearLayout column = new LinearLayout(container.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        container.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (!nodes.isEmpty()) {
            ViewGroup list = listViewFactory.createListView(container.getContext(), null);
            column.addView(list);
            for (FilterNode child : childrenOf(nodes.get(0))) {
                list.addView(itemView(child, list));
            }
        }
        LinearLayout bar = new LinearLayout(container.getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        column.addView(bar);
        bar.addView(button(container, R.id.bottom_reset, android.R.string.cancel), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button(container, R.id.bottom_confirm, android.R.string.ok), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    private Button button(ViewGroup container, int id, int text) {
        Button button = new Button(container.getContext());
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, v.getId(), 0, null);
            }
        });
        return button;
    }
}

// Stand-in for the hplus "tendon" list framework: a vertical list.
package com.meituan.android.hplus.tendon.list.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class DefaultListViewFactory implements ListViewFactory {

    @Override
    public ViewGroup createListView(Context context, ItemWrapper wrapper) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        if (wrapper != null && wrapper.extras != null && wrapper.extras.containsKey("first_recycler_background")) {
            list.setBackgroundColor(wrapper.extras.getInt("first_recycler_background"));
        }
        return list;
    }
}

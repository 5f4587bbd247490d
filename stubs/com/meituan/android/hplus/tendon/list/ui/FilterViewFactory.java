// Stand-in for the hplus "tendon" list framework: makes the views of filter items; the filter view
// tags each with its node and shows its state.
package com.meituan.android.hplus.tendon.list.ui;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.tendon.list.filter.FilterNode;

public interface FilterViewFactory {

    View createItemView(FilterNode node, ItemWrapper wrapper, ViewGroup parent, OnItemClickListener listener);
}

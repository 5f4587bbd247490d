// Stand-in for the hplus "tendon" list framework: makes the view of one filter item.
package com.meituan.android.hplus.tendon.list.ui;

import android.view.View;
import android.view.ViewGroup;

public interface ItemViewFactory {

    View createView(ItemWrapper item, ViewGroup parent, OnItemClickListener listener);
}

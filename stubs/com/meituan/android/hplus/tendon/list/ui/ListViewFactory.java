// Stand-in for the hplus "tendon" list framework: makes the container a filter list's items go in.
package com.meituan.android.hplus.tendon.list.ui;

import android.content.Context;
import android.view.ViewGroup;

public interface ListViewFactory {

    ViewGroup createListView(Context context, ItemWrapper wrapper);
}

// Stand-in for the hotel compat template's list fragment: a support list fragment of items of T.
package com.meituan.hotel.android.compat.template.base;

import android.support.v4.app.ListFragment;

public class BaseListFragment<T> extends ListFragment {
}

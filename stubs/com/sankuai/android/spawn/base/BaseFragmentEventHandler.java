// Stand-in for the larger app's item list adapter (see BaseListAdapter).
package com.sankuai.android.spawn.base;

import android.content.Context;

import java.util.List;

public abstract class BaseFragmentEventHandler<T> extends BaseListAdapter<T> {

    public BaseFragmentEventHandler(Context context) {
        super(context);
    }

    public BaseFragmentEventHandler(Context context, List<T> data) {
        super(context, data);
    }
}

// Stand-in for the larger app's task loader: a loader of one background task.
package com.sankuai.android.spawn.task;

import android.content.Context;

public abstract class TaskLoader<D> extends BaseLoader<D> {

    public TaskLoader(Context context) {
        super(context);
    }
}

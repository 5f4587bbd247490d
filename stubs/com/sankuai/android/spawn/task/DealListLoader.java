// Stand-in for the larger app's deal list loader: a request loader of a deal list.
package com.sankuai.android.spawn.task;

import android.content.Context;

import com.sankuai.model.Request;

public class DealListLoader<D> extends RequestLoader<D> {

    public DealListLoader(Context context, Request<D> request, Request.Origin origin) {
        super(context, request, origin);
    }
}

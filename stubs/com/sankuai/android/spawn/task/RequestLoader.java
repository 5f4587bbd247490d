// Stand-in for the larger app's request loader: executes a model request (from the origin asked
// for) off the main thread and delivers its data; getException tells what it threw.
package com.sankuai.android.spawn.task;

import android.content.Context;

import com.sankuai.model.Request;

import java.util.concurrent.Executor;

public class RequestLoader<D> extends TaskLoader<D> {

    private final Request<D> request;
    private final Request.Origin origin;

    public RequestLoader(Context context, Request<D> request, Request.Origin origin) {
        super(context);
        this.request = request;
        this.origin = origin;
    }

    /** The executor names where the caller's tasks run; loads run on the loader's own thread. */
    public RequestLoader(Context context, Request<D> request, Request.Origin origin, Executor executor) {
        this(context, request, origin);
    }

    public Request<D> getRequest() {
        return request;
    }

    public Request.Origin getOrigin() {
        return origin;
    }

    @Override
    protected D load() throws Exception {
        return request.execute(origin);
    }
}

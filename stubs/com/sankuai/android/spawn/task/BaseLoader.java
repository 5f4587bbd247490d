// Stand-in for the larger app's loader: loads off the main thread and keeps what load threw.
package com.sankuai.android.spawn.task;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

public abstract class BaseLoader<D> extends AsyncTaskLoader<D> implements ExceptionAwareTask {

    private Exception exception;
    private D data;

    public BaseLoader(Context context) {
        super(context);
    }

    protected abstract D load() throws Exception;

    @Override
    public D loadInBackground() {
        exception = null;
        try {
            return load();
        } catch (Exception e) {
            exception = e;
            return null;
        }
    }

    @Override
    protected void onStartLoading() {
        if (data != null) {
            deliverResult(data);
        }
        if (takeContentChanged() || data == null) {
            forceLoad();
        }
    }

    @Override
    public void deliverResult(D result) {
        data = result;
        super.deliverResult(result);
    }

    @Override
    protected void onReset() {
        super.onReset();
        data = null;
    }

    @Override
    public Exception getException() {
        return exception;
    }
}

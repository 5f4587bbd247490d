// Stand-in for the larger app's async task: doLoadData off the main thread, then onSuccess with
// the result or onException with what it threw.
package com.sankuai.android.spawn.task;

import android.os.AsyncTask;

public abstract class BaseAsyncTask<T> extends AsyncTask<Void, Void, T> {

    private Exception exception;

    public abstract T doLoadData() throws Exception;

    @Override
    protected final T doInBackground(Void... params) {
        try {
            return doLoadData();
        } catch (Exception e) {
            exception = e;
            return null;
        }
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onPostExecute(T result) {
        if (exception != null) {
            onException(exception);
        } else {
            onSuccess(result);
        }
    }

    @Override
    public void onCancelled(T result) {
    }

    public void onSuccess(T result) {
    }

    public void onException(Exception exception) {
    }

    public Exception getException() {
        return exception;
    }

    public final AsyncTask<Void, Void, T> exe(Void... params) {
        return executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}

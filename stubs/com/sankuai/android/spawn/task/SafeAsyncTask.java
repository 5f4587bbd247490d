// Stand-in for the larger app's async task: loadInBackground off the main thread, then onSuccess with the
// result or onException with what it threw.
package com.sankuai.android.spawn.task;

import android.os.AsyncTask;

public abstract class SafeAsyncTask<T> extends AsyncTask<Void, Void, Object> {

    private Exception exception;

    public Object loadInBackground() throws Exception {
        return null;
    }

    @Override
    protected final Object doInBackground(Void... params) {
        try {
            return loadInBackground();
        } catch (Exception e) {
            exception = e;
            return null;
        }
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onPostExecute(Object result) {
        if (exception != null) {
            onException(exception);
        } else {
            onSuccess(result);
        }
    }

    public void onSuccess(Object result) {
    }

    public void onException(Exception exception) {
    }

    public Exception getException() {
        return exception;
    }
}

// Stand-in for the larger app's background task: runs doInBackground (by default run) off the
// main thread, then on the main thread hands the result to setResult, onSuccess and
// onPostExecute, or the exception to onFailure.
package com.sankuai.android.spawn.task;

import android.os.AsyncTask;

public abstract class BackgroundTask<T> {

    public Object doInBackground() throws Exception {
        return run();
    }

    public Object run() throws Exception {
        return null;
    }

    public void setResult(Object result) {
    }

    public void onSuccess(Object result) {
    }

    public void onFailure(Exception exception) {
    }

    public void onPostExecute() {
    }

    public final void exe() {
        new AsyncTask<Void, Void, Object>() {
            private Exception exception;

            @Override
            protected Object doInBackground(Void... params) {
                try {
                    return BackgroundTask.this.doInBackground();
                } catch (Exception e) {
                    exception = e;
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                if (exception != null) {
                    onFailure(exception);
                } else {
                    setResult(result);
                    onSuccess(result);
                }
                BackgroundTask.this.onPostExecute();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}

// Stand-in for the share library's ConcurrentTask: work run off the main thread, alongside other
// tasks; its result, or the exception it threw, comes back on the main thread.
package com.sankuai.android.share.request;

import android.os.AsyncTask;

public abstract class ConcurrentTask<Result> {

    protected abstract Result doInBackground() throws Exception;

    protected void onPostExecute(Result result) {
    }

    protected void onException(Exception exception) {
    }

    public final ConcurrentTask<Result> execute(Void... params) {
        new AsyncTask<Void, Void, Object[]>() {
            @Override
            protected Object[] doInBackground(Void... voids) {
                try {
                    return new Object[]{ConcurrentTask.this.doInBackground(), null};
                } catch (Exception e) {
                    return new Object[]{null, e};
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void onPostExecute(Object[] outcome) {
                if (outcome[1] != null) {
                    onException((Exception) outcome[1]);
                } else {
                    ConcurrentTask.this.onPostExecute((Result) outcome[0]);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return this;
    }
}

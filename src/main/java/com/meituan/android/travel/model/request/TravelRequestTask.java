package com.meituan.android.travel.model.request;

import android.app.Activity;
import android.os.AsyncTask;

import com.meituan.android.travel.model.OrderInfoRequest;
import com.sankuai.model.Request;

/**
 * Runs an order request off the main thread; the answer (null when it failed, see getException)
 * reaches onPostExecute while the activity is alive.
 */
public class TravelRequestTask<T> extends AsyncTask<Void, Void, T> {
    protected final Activity activity;
    private final OrderInfoRequest<T> request;
    private Exception exception;

    public TravelRequestTask(Activity activity, OrderInfoRequest<T> request) {
        this.activity = activity;
        this.request = request;
    }

    public final AsyncTask<Void, Void, T> exe(Void... params) {
        return execute(params);
    }

    @Override
    protected T doInBackground(Void... params) {
        try {
            return request.execute(Request.Origin.NET);
        } catch (Exception e) {
            exception = e;
            return null;
        }
    }

    public Exception getException() {
        return exception;
    }

    public boolean isActivityAlive() {
        return activity != null && !activity.isFinishing();
    }
}

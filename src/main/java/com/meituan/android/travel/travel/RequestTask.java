package com.meituan.android.travel.travel;

import android.app.Activity;

import com.meituan.android.travel.model.OrderInfoRequest;
import com.meituan.android.travel.model.request.TravelRequestTask;

/**
 * An order request run off the main thread whose answer is handed to onDataLoaded once it has
 * arrived without an error (the answer itself may be null). The task's own steps take the answer
 * as an Object, as its subclasses override them.
 */
public class RequestTask<T> extends TravelRequestTask {

    public RequestTask(Activity activity, OrderInfoRequest<T> request) {
        super(activity, request);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onPostExecute(Object result) {
        if (getException() == null) {
            onDataLoaded((T) result);
        }
    }

    /** The answer of a request that did not fail; subclasses take it from here. */
    public void onDataLoaded(T data) {
    }
}

// Stand-in for the retrofit fork's loader adapter (another module of the larger app, not
// rebuilt): loader callbacks whose loader runs the Call that createRequest makes, in the
// background, and hands the body of a successful response to onDataLoaded, or the failure (an
// HttpException for an unsuccessful response) to onDataError.
package com.meituan.retrofit2.androidadapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.HttpException;
import com.sankuai.meituan.retrofit2.Response;

public abstract class CallLoaderCallbacks<D> implements LoaderManager.LoaderCallbacks<D> {

    private final Context context;

    public CallLoaderCallbacks(Context context) {
        this.context = context.getApplicationContext();
    }

    public abstract Call<D> createRequest(int id, Bundle args);

    public abstract void onDataLoaded(Loader<D> loader, D data);

    public abstract void onDataError(Loader<D> loader, Throwable error);

    @Override
    public Loader<D> onCreateLoader(int id, Bundle args) {
        return new CallLoader<>(context, createRequest(id, args));
    }

    @Override
    public void onLoadFinished(Loader<D> loader, D data) {
        Throwable error = loader instanceof CallLoader ? ((CallLoader<D>) loader).error : null;
        if (error != null) {
            onDataError(loader, error);
        } else {
            onDataLoaded(loader, data);
        }
    }

    @Override
    public void onLoaderReset(Loader<D> loader) {
    }

    static final class CallLoader<D> extends AsyncTaskLoader<D> {
        private final Call<D> call;
        private D data;
        Throwable error;

        CallLoader(Context context, Call<D> call) {
            super(context);
            this.call = call;
        }

        @Override
        protected void onStartLoading() {
            if (data != null || error != null) {
                deliverResult(data);
            } else {
                forceLoad();
            }
        }

        @Override
        public D loadInBackground() {
            error = null;
            if (call == null) {
                error = new IllegalStateException("no request");
                return null;
            }
            try {
                Response<D> response = call.clone().execute();
                if (response.isSuccessful()) {
                    data = response.body();
                    return data;
                }
                error = new HttpException(response);
            } catch (Exception e) {
                error = e;
            }
            return null;
        }
    }
}

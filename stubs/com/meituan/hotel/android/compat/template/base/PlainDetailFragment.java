// Stand-in for the hotel compat template's detail fragment of one data object: its data source
// (createDataSource) loads once the view exists and on refresh or retry; the loaded data goes to
// onDataLoaded and the fragment shows the content (getContentView), the empty view
// (isEmptyState) or the error.
package com.meituan.hotel.android.compat.template.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

public class PlainDetailFragment<D> extends BaseDetailFragment {

    private DataSource<D> dataSource;
    private D data;

    /** The source of the data; none by default. */
    public DataSource<D> createDataSource() {
        return null;
    }

    /** The content view; an empty frame by default. */
    public View getContentView() {
        return new FrameLayout(getContext());
    }

    /** The scroll view the content sits in; made before getContentView is asked. */
    protected ScrollView scrollView;

    @Override
    protected View createContentView(Context context) {
        scrollView = new ScrollView(context);
        scrollView.addView(getContentView());
        return scrollView;
    }

    public boolean isEmptyState() {
        return data == null;
    }

    public D getData() {
        return data;
    }

    /** The loaded data (or the error). */
    @SuppressWarnings("unchecked")
    public void onDataLoaded(Object data, Throwable error) {
        if (error == null) {
            this.data = (D) data;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (dataSource == null) {
            dataSource = createDataSource();
            if (dataSource != null) {
                dataSource.setCallback(new DataCallback<D>() {
                    @Override
                    public void onDataLoaded(D loaded, Throwable error) {
                        if (!isAdded()) {
                            return;
                        }
                        PlainDetailFragment.this.onDataLoaded(loaded, error);
                        setState(error != null ? STATE_ERROR : isEmptyState() ? STATE_EMPTY : STATE_NORMAL);
                    }
                });
            }
        }
        loadData();
    }

    @Override
    protected void loadData() {
        if (dataSource != null) {
            setState(STATE_LOADING);
            dataSource.load();
        }
    }

    public void refreshData() {
        loadData();
    }

    @Override
    protected void onRetry() {
        if (dataSource != null) {
            setState(STATE_LOADING);
            dataSource.retry();
        }
    }
}

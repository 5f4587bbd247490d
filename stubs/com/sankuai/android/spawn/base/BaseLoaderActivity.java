// Stand-in for the larger app's loader activity: shows the view from onCreateView once data is
// loaded, a spinner while the first load runs, and an error text (tap to retry) when it fails.
// loadData (re)starts the loader from createLoader: forced from the network after the first load.
package com.sankuai.android.spawn.base;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sankuai.android.spawn.task.ExceptionAwareTask;

public abstract class BaseLoaderActivity<D> extends BaseActivity implements LoaderManager.LoaderCallbacks<D> {

    private static final int LOADER_ID = 0;

    private FrameLayout root;
    private View contentView;
    private View progressView;
    private TextView errorView;

    public abstract View onCreateView(ViewGroup container);

    public abstract Loader<D> createLoader(boolean force);

    public abstract void onDataLoaded(Object data, Exception exception);

    /** Whether no load has succeeded yet. */
    public boolean isFirstLoad() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new FrameLayout(this);
        contentView = onCreateView(root);
        if (contentView != null) {
            root.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            contentView.setVisibility(View.GONE);
        }
        progressView = new ProgressBar(this);
        root.addView(progressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorView = new TextView(this);
        errorView.setText("加载失败，点击重试");
        errorView.setGravity(Gravity.CENTER);
        errorView.setVisibility(View.GONE);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        root.addView(errorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }

    public void loadData() {
        if (isFirstLoad()) {
            show(progressView);
        }
        getSupportLoaderManager().restartLoader(LOADER_ID, null, this);
    }

    private void show(View shown) {
        for (View v : new View[]{contentView, progressView, errorView}) {
            if (v != null) {
                v.setVisibility(v == shown ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public Loader<D> onCreateLoader(int id, Bundle args) {
        return createLoader(!isFirstLoad());
    }

    @Override
    public void onLoadFinished(Loader<D> loader, D data) {
        Exception exception = loader instanceof ExceptionAwareTask ? ((ExceptionAwareTask) loader).getException() : null;
        onDataLoaded(data, exception);
        show(exception == null && data != null ? contentView : isFirstLoad() ? errorView : contentView);
    }

    @Override
    public void onLoaderReset(Loader<D> loader) {
    }
}

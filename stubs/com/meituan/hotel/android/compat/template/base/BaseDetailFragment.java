// Stand-in for the hotel compat template's detail fragment: one view that shows loading, the
// content (createContentView), an error (tap to retry) or an empty view, by state.
package com.meituan.hotel.android.compat.template.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class BaseDetailFragment extends BaseFragment {

    public static final int STATE_LOADING = 0;
    public static final int STATE_NORMAL = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;

    private View loadingView;
    private View contentView;
    private View errorView;
    private View emptyView;
    private FrameLayout emptyBox;
    private int state = STATE_NORMAL;

    protected View createContentView(Context context) {
        View view = createContentView();
        return view != null ? view : new FrameLayout(context);
    }

    /** The content view, for subclasses that build it without the context argument. */
    public View createContentView() {
        return null;
    }

    protected View createLoadingView(Context context) {
        FrameLayout layout = new FrameLayout(context);
        layout.addView(new ProgressBar(context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layout;
    }

    protected View createErrorView() {
        return message("加载失败，点击重试");
    }

    protected View createEmptyView() {
        return message(getEmptyText());
    }

    /** The text of the empty view. */
    public String getEmptyText() {
        return "暂无数据";
    }

    public View getEmptyView() {
        return emptyView;
    }

    private TextView message(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();
        FrameLayout root = new FrameLayout(context);
        contentView = createContentView(context);
        loadingView = createLoadingView(context);
        errorView = createErrorView();
        emptyView = createEmptyView();
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetry();
            }
        });
        // The empty view sits in a box of id android.R.id.empty, where a page may swap it.
        emptyBox = new FrameLayout(context);
        emptyBox.setId(android.R.id.empty);
        if (emptyView != null) {
            emptyBox.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        for (View v : new View[]{contentView, loadingView, errorView, emptyBox}) {
            if (v != null) {
                root.addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        applyState();
        return root;
    }

    public View getLoadingView() {
        return loadingView;
    }

    /** 0 loading, 1 content, 2 empty, 3 error. */
    public void setState(int state) {
        this.state = state;
        applyState();
    }

    private void applyState() {
        show(loadingView, state == STATE_LOADING);
        show(contentView, state == STATE_NORMAL);
        show(errorView, state == STATE_ERROR);
        show(emptyBox, state == STATE_EMPTY);
    }

    private static void show(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Turns the page's pull-to-refresh on or off. This stand-in's content has no pull-to-refresh,
     * so there is nothing to switch.
     */
    public void enableRefresh(boolean enabled) {
    }

    /** The error view was tapped: load again. */
    protected void onRetry() {
        setState(STATE_LOADING);
        refresh();
    }

    /** Loads the page again; subclasses that reload in their own way override it. */
    public void refresh() {
        refreshData();
    }

    /** Reloads the page's data (what a retry runs); subclasses with their own reload override it. */
    public void refreshData() {
        loadData();
    }

    /** Starts the loads; subclasses load their data here. */
    protected void loadData() {
    }
}

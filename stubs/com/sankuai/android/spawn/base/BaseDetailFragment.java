// Stand-in for the larger app's detail fragment: one view that shows loading, the content (from
// createContentView), an error (tap to retry) or an empty view, by state.
package com.sankuai.android.spawn.base;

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
    private int state = STATE_LOADING;

    protected View createContentView() {
        return new FrameLayout(getActivity());
    }

    protected View createLoadingView() {
        FrameLayout layout = new FrameLayout(getActivity());
        layout.addView(new ProgressBar(getActivity()), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layout;
    }

    protected View createErrorView() {
        return message(getActivity(), "加载失败，点击重试");
    }

    protected View createEmptyView() {
        return message(getActivity(), "暂无数据");
    }

    static TextView message(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        contentView = createContentView();
        loadingView = createLoadingView();
        errorView = createErrorView();
        emptyView = createEmptyView();
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        for (View v : new View[]{contentView, loadingView, errorView, emptyView}) {
            root.addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        applyState();
        return root;
    }

    public int getState() {
        return state;
    }

    /** 0 loading, 1 content, 2 empty, 3 error. */
    public void setState(int state) {
        this.state = state;
        applyState();
    }

    private void applyState() {
        if (contentView == null) {
            return;
        }
        loadingView.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        contentView.setVisibility(state == STATE_NORMAL ? View.VISIBLE : View.GONE);
        errorView.setVisibility(state == STATE_ERROR ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(state == STATE_EMPTY ? View.VISIBLE : View.GONE);
    }

    /** Loads the data; subclasses start their loads here. */
    protected void loadData() {
        setState(STATE_LOADING);
    }

    /** Loads the data again. */
    public void refresh() {
        refreshData();
    }

    /** Reloads the page's data (what refresh runs); subclasses with their own reload override it. */
    public void refreshData() {
        loadData();
    }
}

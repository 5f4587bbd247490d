/*
 * onCreate builds the whole page in code: a padded title on top, and below it a frame that fills
 * the remaining height. That frame holds the progress view, the error view and any content the
 * subclass adds. showState switches between the three only by visibility, so content must be a
 * child of rootLayout to be shown or hidden.
 */
package com.meituan.android.travel.widgets.picasso;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.sankuai.android.spawn.base.BaseActivity;

/**
 * Base of the screens that show a dynamic (Picasso) layout: a title, and under it the root layout
 * that holds the content, a progress view and an error view (id error) that the subclass makes
 * retry.
 */
public class PicassoBaseActivity extends BaseActivity {
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

    /** Loading. */
    public static final int STATE_LOADING = 0;
    /** Content shown. */
    public static final int STATE_CONTENT = 1;
    /** Loading failed. */
    public static final int STATE_ERROR = 2;

    protected FrameLayout rootLayout;
    protected TextView titleView;
    private ProgressBar progressView;
    private TextView errorView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        // 12 dp in pixels, truncated: a density of 1.5 gives 18 and a density of 2 gives 24.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        titleView = new TextView(this);
        titleView.setPadding(padding, padding, padding, padding);
        page.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootLayout = new FrameLayout(this);
        // Height 0 with weight 1 makes the frame take all the height the title leaves.
        page.addView(rootLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        progressView = new ProgressBar(this);
        rootLayout.addView(progressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorView = new TextView(this);
        // The id lets a subclass find the error view to attach its retry.
        errorView.setId(R.id.error);
        errorView.setGravity(Gravity.CENTER);
        errorView.setText(R.string.loading_fail_try_afterwhile);
        rootLayout.addView(errorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(page);
        // The page starts in the loading state, with the progress view shown and the error view
        // hidden.
        showState(STATE_LOADING);
    }

    /** Shows the progress view (0), the content (1) or the error view (2). */
    public void showState(int state) {
        // Uses the views made in onCreate, so it must not run earlier. Any value other than the
        // three states, such as 3, hides everything.
        progressView.setVisibility(state == STATE_LOADING ? android.view.View.VISIBLE : android.view.View.GONE);
        errorView.setVisibility(state == STATE_ERROR ? android.view.View.VISIBLE : android.view.View.GONE);
        for (int i = 0; i < rootLayout.getChildCount(); i++) {
            android.view.View child = rootLayout.getChildAt(i);
            // Every other child of the root counts as content. Views added after this call keep
            // their own visibility until showState runs again.
            if (child != progressView && child != errorView) {
                child.setVisibility(state == STATE_CONTENT ? android.view.View.VISIBLE : android.view.View.GONE);
            }
        }
    }
}

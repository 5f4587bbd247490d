/*
 * Draws a 48dp frame image that scales with the pull and swaps to a spinner while refreshing; the
 * TypedArray is never read here, while the library's loading layouts take their styling from those
 * attributes.
 */
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Stands in for the pull-to-refresh library's default loading layout (Android-PullToRefresh),
 * named as its callers call it: a frame image that follows the pull and a spinner while
 * refreshing.
 */
public class a extends LoadingLayout {
    private final ImageView frameImage;
    private final ProgressBar progress;
    protected final PullToRefreshBase.Mode mode;

    public a(Context context, PullToRefreshBase.Mode mode, TypedArray typedArray) {
        super(context);
        this.mode = mode;
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        frameImage = new ImageView(context);
        addView(frameImage, new LayoutParams(size, size, Gravity.CENTER));
        progress = new ProgressBar(context);
        progress.setVisibility(View.GONE);
        addView(progress, new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    public void setFrameImageVisibility(int visibility) {
        frameImage.setVisibility(visibility);
    }

    @Override
    public void setFrameImageBackground(Drawable drawable) {
        frameImage.setBackground(drawable);
    }

    @Override
    public void a(float scaleOfLayout) {
        frameImage.setScaleX(scaleOfLayout);
        frameImage.setScaleY(scaleOfLayout);
    }

    @Override
    public void a() {
        frameImage.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void b() {
        progress.setVisibility(View.GONE);
        frameImage.setVisibility(View.VISIBLE);
        a(0f);
    }
}

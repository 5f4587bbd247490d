package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

/**
 * Stands in for LoadingLayout of the pull-to-refresh library (Android-PullToRefresh): the view
 * shown at the pulled end. Its members are named as the callers call them: a(float) follows the
 * pull (0 to 1 of the distance that starts a refresh), a() shows the refreshing state and b()
 * puts it back to rest.
 */
public abstract class LoadingLayout extends FrameLayout {

    public LoadingLayout(Context context) {
        super(context);
    }

    public abstract void setFrameImageVisibility(int visibility);

    public abstract void setFrameImageBackground(Drawable drawable);

    public abstract void a(float scaleOfLayout);

    public abstract void a();

    public abstract void b();
}

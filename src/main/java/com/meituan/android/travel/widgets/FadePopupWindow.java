/*
 * Shows a content view over an activity by adding a full-size dim FrameLayout to the window's
 * decor view. The backdrop fades in over 200 ms, and optional animations play on the content.
 * dismiss plays the out animation and removes the backdrop once that animation's duration has
 * passed. The showing flag guards both calls, so a repeated show or dismiss does nothing.
 */
package com.meituan.android.travel.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * A panel shown over the page of its activity, on a dim backdrop that fades in and out. A tap on
 * the backdrop closes it.
 */
public class FadePopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Alpha 0x99 (153 of 255, about 60 %) over black.
     */
    private static final int DIM_COLOR = 0x99000000;

    private final Context context;
    private Activity activity;
    private final FrameLayout backdrop;
    private View contentView;
    private Animation outAnimation;
    private boolean showing;

    public FadePopupWindow(Context context) {
        this.context = context;
        // An activity context becomes the default host; setActivity can replace it, and show falls
        // back to the anchor's context.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        backdrop = new FrameLayout(context);
        backdrop.setBackgroundColor(DIM_COLOR);
        backdrop.setClickable(true);
        backdrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setContentView(View view, FrameLayout.LayoutParams layoutParams) {
        if (contentView != null) {
            backdrop.removeView(contentView);
        }
        contentView = view;
        if (view != null) {
            // A clickable content view takes its own taps, so they don't reach the backdrop, whose
            // click dismisses.
            view.setClickable(true);
            backdrop.addView(view, layoutParams);
        }
    }

    public View getContentView() {
        return contentView;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show(View anchor) {
        show(anchor, null, null);
    }

    /**
     * Shows the panel over the page, the content playing inAnimation; dismiss plays outAnimation.
     */
    public void show(View anchor, Animation inAnimation, Animation outAnimation) {
        // The host is the set activity, or else the anchor's context when that is an activity.
        // With neither host, or with a finishing activity, nothing is shown.
        Activity host = activity != null ? activity : (anchor != null && anchor.getContext() instanceof Activity ? (Activity) anchor.getContext() : null);
        if (showing || host == null || host.isFinishing()) {
            return;
        }
        this.outAnimation = outAnimation;
        ViewGroup decor = (ViewGroup) host.getWindow().getDecorView();
        // The backdrop is detached first because addView fails on a view that still has a parent,
        // for example after a dismiss whose delayed removal has not run yet.
        if (backdrop.getParent() != null) {
            ((ViewGroup) backdrop.getParent()).removeView(backdrop);
        }
        decor.addView(backdrop, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(200);
        backdrop.startAnimation(fadeIn);
        if (contentView != null && inAnimation != null) {
            contentView.startAnimation(inAnimation);
        }
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (contentView != null && outAnimation != null) {
            contentView.startAnimation(outAnimation);
        }
        final ViewGroup parent = (ViewGroup) backdrop.getParent();
        if (parent != null) {
            // Removal waits for the out animation (0 ms without one). The check skips it if show
            // ran again meanwhile or the backdrop moved to another parent.
            long delay = outAnimation != null ? outAnimation.getDuration() : 0;
            backdrop.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!showing && backdrop.getParent() == parent) {
                        parent.removeView(backdrop);
                    }
                }
            }, delay);
        }
    }

    protected Context getContext() {
        return context;
    }

    static int dimColor() {
        // Same ARGB value as DIM_COLOR.
        return Color.argb(0x99, 0, 0, 0);
    }
}

package com.meituan.android.travel.utils;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Tells the listener when at least the given share of a view comes into sight (Show) and when it
 * leaves it (Hide), as VisibilityTracker watches it.
 */
public class ExposureTracker {
    public static ChangeQuickRedirect changeQuickRedirect;

    public enum DisplayState {
        Show,
        Hide
    }

    public interface VisibilityListener {
        void onDisplayStateChanged(DisplayState displayState);
    }

    private final VisibilityTracker tracker;

    public ExposureTracker(View view, final VisibilityListener listener, float ratio) {
        this.tracker = new VisibilityTracker(view, new VisibilityTracker.VisibilityListener() {
            @Override
            public void onVisibilityChanged(VisibilityTracker.VisibilityState visibilityState) {
                if (listener != null) {
                    listener.onDisplayStateChanged(visibilityState == VisibilityTracker.VisibilityState.Show
                            ? DisplayState.Show : DisplayState.Hide);
                }
            }
        }, ratio);
    }

    public void check() {
        tracker.checkVisibility();
    }

    public void release() {
        tracker.release();
    }
}

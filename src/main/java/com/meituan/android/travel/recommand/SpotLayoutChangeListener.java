package com.meituan.android.travel.recommand;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Hands each layout change of the spot list to the fragment's static onSpotLayoutChanged, which
 * reports where the list now stands.
 */
final class SpotLayoutChangeListener implements View.OnLayoutChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final RecommendFragment fragment;

    private SpotLayoutChangeListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    static View.OnLayoutChangeListener create(RecommendFragment fragment) {
        return new SpotLayoutChangeListener(fragment);
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        RecommendFragment.onSpotLayoutChanged(this.fragment, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    }
}

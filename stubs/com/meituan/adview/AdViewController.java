package com.meituan.adview;

import android.view.ViewGroup;

/**
 * Stands in for AdViewController of the larger app's ads (ads host: not rebuilt): removes an ad
 * view from the screen.
 */
public class AdViewController {

    public void removeAdView(AdView adView) {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}

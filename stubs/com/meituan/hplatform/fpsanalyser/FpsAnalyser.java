// Stand-in for the platform's frame-rate analyser: rendering is not measured here; it keeps its
// sampling settings, the page last resumed and whether a scroll is under way.
package com.meituan.hplatform.fpsanalyser;

import android.content.Context;

public final class FpsAnalyser {

    private static final FpsAnalyser INSTANCE = new FpsAnalyser();

    private Context context;
    private int sampleSeconds;
    private volatile Class<?> page;
    private volatile boolean scrolling;

    private FpsAnalyser() {
    }

    public static FpsAnalyser getInstance() {
        return INSTANCE;
    }

    public void init(Context context, int sampleSeconds) {
        this.context = context.getApplicationContext();
        this.sampleSeconds = sampleSeconds;
    }

    /** The page whose scrolls are measured from now on. */
    public void onPageResumed(Class<?> page) {
        this.page = page;
    }

    public void onScrollStart() {
        scrolling = true;
    }

    public void onScrollStop() {
        scrolling = false;
    }
}

// Stand-in for the platform's frame-rate analyser: rendering is not measured here; it keeps its
// sampling settings only.
package com.meituan.hplatform.fpsanalyser;

import android.content.Context;

public final class FpsAnalyser {

    private static final FpsAnalyser INSTANCE = new FpsAnalyser();

    private Context context;
    private int sampleSeconds;

    private FpsAnalyser() {
    }

    public static FpsAnalyser getInstance() {
        return INSTANCE;
    }

    public void init(Context context, int sampleSeconds) {
        this.context = context.getApplicationContext();
        this.sampleSeconds = sampleSeconds;
    }
}

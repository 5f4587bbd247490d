// Stand-in for the larger app's loading indicator: three dots that light in turn.
package com.sankuai.android.spawn.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PointsLoopView extends TextView {

    private int step;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            step = (step + 1) % 4;
            setText(new String(new char[step]).replace('\0', '.'));
            postDelayed(this, 300);
        }
    };

    public PointsLoopView(Context context) {
        super(context);
    }

    public PointsLoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean running = true;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            post(tick);
        }
    }

    public void start() {
        running = true;
        removeCallbacks(tick);
        post(tick);
    }

    public void stop() {
        running = false;
        removeCallbacks(tick);
    }

    public void stopAnimation() {
        stop();
    }

    /** Back to no dots, still running if it was. */
    public void resetAnimation() {
        step = 0;
        setText("");
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}

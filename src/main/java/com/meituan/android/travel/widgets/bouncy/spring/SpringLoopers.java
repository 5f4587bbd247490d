package com.meituan.android.travel.widgets.bouncy.spring;

import android.annotation.TargetApi;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The frame loops that drive a spring motion: each frame advances the motion by the time since
 * the last one, until the motion is no longer active.
 */
public final class SpringLoopers {
    public static ChangeQuickRedirect changeQuickRedirect;

    private SpringLoopers() {
    }

    /** Drives one motion; start begins the frames (again), stop ends them. */
    public abstract static class SpringLooper {
        protected final SpringMotion motion;
        protected boolean running;
        protected long lastFrameTime;

        protected SpringLooper(SpringMotion motion) {
            this.motion = motion;
        }

        public void start() {
            if (running) {
                return;
            }
            running = true;
            lastFrameTime = SystemClock.uptimeMillis();
            schedule();
        }

        public void stop() {
            running = false;
            cancel();
        }

        /** One frame: advances the motion, and asks for the next frame while it moves. */
        protected void onFrame() {
            if (!running) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            motion.advance(now - lastFrameTime);
            lastFrameTime = now;
            if (motion.isActive()) {
                schedule();
            } else {
                running = false;
            }
        }

        protected abstract void schedule();

        protected abstract void cancel();
    }

    /** Frames from the display's Choreographer. */
    @TargetApi(16)
    public static final class ChoreographerLooper extends SpringLooper {
        private final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                onFrame();
            }
        };

        private ChoreographerLooper(SpringMotion motion) {
            super(motion);
        }

        public static SpringLooper create(SpringMotion motion) {
            return new ChoreographerLooper(motion);
        }

        @Override
        protected void schedule() {
            Choreographer.getInstance().postFrameCallback(frameCallback);
        }

        @Override
        protected void cancel() {
            Choreographer.getInstance().removeFrameCallback(frameCallback);
        }
    }

    /** Frames from a main thread handler, every 16 ms. */
    public static final class LegacyLooper extends SpringLooper {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable frame = new Runnable() {
            @Override
            public void run() {
                onFrame();
            }
        };

        private LegacyLooper(SpringMotion motion) {
            super(motion);
        }

        public static SpringLooper create(SpringMotion motion) {
            return new LegacyLooper(motion);
        }

        @Override
        protected void schedule() {
            handler.postDelayed(frame, 16);
        }

        @Override
        protected void cancel() {
            handler.removeCallbacks(frame);
        }
    }
}

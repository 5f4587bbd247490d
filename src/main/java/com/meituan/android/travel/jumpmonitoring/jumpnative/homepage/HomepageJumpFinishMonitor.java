package com.meituan.android.travel.jumpmonitoring.jumpnative.homepage;

/**
 * A finished page ends the category jumps still waiting for their target.
 */
public final class HomepageJumpFinishMonitor {

    private HomepageJumpFinishMonitor() {
    }

    public static void onFinish() {
        JumpMonitor.reset();
    }
}

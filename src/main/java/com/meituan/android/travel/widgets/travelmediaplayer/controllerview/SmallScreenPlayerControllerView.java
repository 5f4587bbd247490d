package com.meituan.android.travel.widgets.travelmediaplayer.controllerview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The control bar of the player shown inside a page (not full screen). The playback position is
 * shared by every small-screen player, so a page can resume where its video was left.
 */
public class SmallScreenPlayerControllerView extends ControllerView {
    public static long playbackPosition;

    public SmallScreenPlayerControllerView(Context context) {
        super(context);
    }

    public SmallScreenPlayerControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

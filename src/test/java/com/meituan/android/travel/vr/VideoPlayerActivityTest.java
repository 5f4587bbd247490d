/*
 * Each test starts a bare Activity as the caller, takes the intent that
 * AbstractVrActivity.startVideoPlayer fired from it, and builds VideoPlayerActivity on that
 * intent, so the video's URI reaches the player through the same extras the app uses. The
 * assertions read the activity's player field directly and drive it through the control panel's
 * views and the seek-bar callback.
 */
package com.meituan.android.travel.vr;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.SeekBar;

import com.meituan.android.travel.R;
import com.meituan.android.travel.vr.widget.PlayerControlPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The panorama video player: opened on a video's URI it plays that video, and the play button
 * pauses it.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    @Test
    public void playsTheVideoItIsOpenedOnAndThePlayButtonPausesIt() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AbstractVrActivity.startVideoPlayer(caller, Uri.parse("http://video.example/lake.mp4"), "11", 0);
        // Robolectric records the activity the caller starts rather than launching it; that
        // recorded intent is what the player is built on.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();

        assertEquals("http://video.example/lake.mp4", player.player.getDataSource().getUri());
        assertTrue(player.player.isPlaying());
        player.findViewById(R.id.player_control_panel).findViewById(R.id.pause_resume).performClick();
        assertFalse(player.player.isPlaying());
    }

    @Test
    public void releasingTheSeekBarHalfwayPlaysFromTheMiddleOfTheVideo() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AbstractVrActivity.startVideoPlayer(caller, Uri.parse("http://video.example/lake.mp4"), "11", 0);
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // the player reports the start of a two-minute video
        player.updateProgress(0, 120000);

        SeekBar bar = ((PlayerControlPanel) player.findViewById(R.id.player_control_panel)).getSeekBar();
        bar.setProgress(50);
        // Calling the listener method directly plays the part of the user lifting a finger; the
        // assertion expects progress 50 to map to 60000 ms, half of the 120000 ms reported above.
        player.onStopTrackingTouch(bar);

        assertEquals(60000, player.player.getCurrentPosition());
    }
}

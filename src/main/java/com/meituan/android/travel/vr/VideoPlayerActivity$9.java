package com.meituan.android.travel.vr;

import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.TimerTask;

/**
 * Counts down from 10, one step per run, and sends each value to the activity's handler as
 * Message.what.
 */
public final class VideoPlayerActivity$9 extends TimerTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final VideoPlayerActivity activity;
    public int countdown = 10;

    public VideoPlayerActivity$9(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b2a71e9dd76a28ec432ead47e9167ff", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b2a71e9dd76a28ec432ead47e9167ff", new Class[0], Void.TYPE);
            return;
        }
        // Stops at 0. Runs 1 to 10 send 9 down to 0, and every later run sends 0 again.
        if (this.countdown > 0) {
            this.countdown--;
        }
        // Report the remaining count to the activity's handler
        Message message = new Message();
        message.what = this.countdown;
        // run executes on the Timer's own thread, so the value goes through the handler.
        VideoPlayerActivity.getHandler(this.activity).sendMessage(message);
    }
}

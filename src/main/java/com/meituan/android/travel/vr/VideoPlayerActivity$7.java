package com.meituan.android.travel.vr;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Dialog listener for one VideoPlayerActivity that closes the dialog and stops the timer without
 * starting playback.
 */
public final class VideoPlayerActivity$7 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final VideoPlayerActivity activity;

    public VideoPlayerActivity$7(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "c890ffe1c9864a5052516fbba4ff4533", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "c890ffe1c9864a5052516fbba4ff4533", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Unlike the confirm listener, this leaves the player untouched.
            dialog.cancel();
            VideoPlayerActivity.getTimer(this.activity).cancel();
        }
    }
}

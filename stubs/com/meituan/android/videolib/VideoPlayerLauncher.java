// Stand-in for the larger app's full-screen video player launcher (the video player is a host
// that is not rebuilt): asks the system to show the video (ACTION_VIEW on its URL, type video/*),
// with the cover, the tip and any extras in the intent.
package com.meituan.android.videolib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class VideoPlayerLauncher {

    public static final String EXTRA_COVER_URL = "coverUrl";
    public static final String EXTRA_TIP = "tip";

    private static final VideoPlayerLauncher INSTANCE = new VideoPlayerLauncher();

    private VideoPlayerLauncher() {
    }

    public static VideoPlayerLauncher getInstance() {
        return INSTANCE;
    }

    public void play(Context context, String coverUrl, String videoUrl, String tip, Bundle extras) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(videoUrl), "video/*");
        intent.putExtra(EXTRA_COVER_URL, coverUrl);
        intent.putExtra(EXTRA_TIP, tip);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

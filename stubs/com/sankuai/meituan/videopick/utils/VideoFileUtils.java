// Stand-in for the video picker's VideoFileUtils: the app's folder for recorded videos.
package com.sankuai.meituan.videopick.utils;

import android.content.Context;

public final class VideoFileUtils {

    private VideoFileUtils() {
    }

    /** The path of the folder sub in the app's files, made when missing. */
    public static String getDirectory(Context context, String sub) {
        return VideoPathUtils.getVideoDir(context, sub);
    }
}

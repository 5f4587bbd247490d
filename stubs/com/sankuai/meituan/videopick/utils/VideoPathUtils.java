// Stand-in for the video picker's VideoPathUtils: the app's folder for recorded videos.
package com.sankuai.meituan.videopick.utils;

import android.content.Context;

import java.io.File;

public final class VideoPathUtils {

    private VideoPathUtils() {
    }

    /** The path of the folder sub (such as "/videorecord") in the app's files, made when missing. */
    public static String getVideoDir(Context context, String sub) {
        File dir = new File(context.getFilesDir(), sub);
        if (!dir.isDirectory()) dir.mkdirs();
        return dir.getAbsolutePath();
    }
}

// Stand-in for the review library's ReviewUtils: the camera's orientation for a screen, files for
// new photos, and dp to pixels.
package com.sankuai.meituan.review.common;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.os.Environment;
import android.view.Surface;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ReviewUtils {
    /** The name of a photo taken at a time, before ".jpg". */
    public static final SimpleDateFormat FILE_NAME_FORMAT = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss", Locale.US);

    private ReviewUtils() {
    }

    private static int screenDegrees(Activity activity) {
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /** The rotation of the preview of camera cameraId that shows it upright on this screen. */
    public static int getDisplayOrientation(Activity activity, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = screenDegrees(activity);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /** The rotation of a picture taken by camera cameraId that shows it upright. */
    public static int getImageRotation(Activity activity, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = screenDegrees(activity);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (info.orientation - degrees + 360) % 360;
        }
        return (info.orientation + degrees) % 360;
    }

    /** A new file of this name among the pictures; null when that folder cannot be made. */
    public static File createImageFile(String name) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (dir == null || !dir.isDirectory() && !dir.mkdirs()) return null;
        return new File(dir, name);
    }

    public static int dip2px(Context context, int dp) {
        return DisplayUtils.dp2px(context, dp);
    }
}

/*
 * Builds the cache-directory paths for theme zips and their extracted files, and converts sizes
 * drawn on a 750-unit-wide layout into screen pixels. Zips live under theme/zip in the cache dir
 * and their contents under theme/unzip, one folder per theme name. Every method reads from the
 * given Context, so a null context throws.
 */
package com.meituan.android.travel.homepage.emotion.impl;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 路径管理
 *
 */
public final class ThemePathUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only a patch hook runs here; the class is used through its static methods.
     */
    public ThemePathUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "02b2e1ebf554b36dc1107ffe0ae4678c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "02b2e1ebf554b36dc1107ffe0ae4678c", new Class[0], Void.TYPE);
        }
    }
    public static String getUnzipDir(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "64c59a3a6b1e3334496bd7b63acfa317", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "64c59a3a6b1e3334496bd7b63acfa317", new Class[]{Context.class}, String.class);
        }
        // The trailing slash matters because callers append the theme name directly to this
        // string.
        return context.getCacheDir().getAbsolutePath() + "/theme/unzip/";
	}
    public static String getZipPath(Context context, String themename) {
        if (PatchProxy.isSupport(new Object[]{context, themename}, null, changeQuickRedirect, true, "0150f44e238f43c9598e8e04bd85d03e", 4611686018427387904L, new Class[]{Context.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, themename}, null, changeQuickRedirect, true, "0150f44e238f43c9598e8e04bd85d03e", new Class[]{Context.class, String.class}, String.class);
        }
        // zip所在目录
        String zipDir = PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "5affd852ae5f5b45f3b92eb4a44e2a75", 4611686018427387904L, new Class[]{Context.class}, String.class)
                ? (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "5affd852ae5f5b45f3b92eb4a44e2a75", new Class[]{Context.class}, String.class)
                : context.getCacheDir().getAbsolutePath() + "/theme/zip/";
        // zip文件名
        String zipName = PatchProxy.isSupport(new Object[]{themename}, null, changeQuickRedirect, true, "e065650bc0460f997e2a1a707d7bb26c", 4611686018427387904L, new Class[]{String.class}, String.class)
                ? (String) PatchProxy.accessDispatch(new Object[]{themename}, null, changeQuickRedirect, true, "e065650bc0460f997e2a1a707d7bb26c", new Class[]{String.class}, String.class)
                : themename + "__theme.zip";
        // For a theme named "t", this gives "<cache>/theme/zip/t__theme.zip". The name is used as
        // is, so a name containing a slash points into a subfolder.
        return zipDir + zipName;
	}

    /**
     * 将服务器端的宽度（以750为基准）转成当前屏幕的像素
     */
    public static int scaleForScreen(Context context, long serverImageWidth) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(serverImageWidth)}, null, changeQuickRedirect, true, "56412990f83d3d260d069b4f4b3f7341", 4611686018427387904L, new Class[]{Context.class, Long.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context, new Long(serverImageWidth)}, null, changeQuickRedirect, true, "56412990f83d3d260d069b4f4b3f7341", new Class[]{Context.class, Long.TYPE}, Integer.TYPE)).intValue();
        }
        // Only the screen width is read, so callers that scale heights use the same width-based
        // factor.
        return (int) (context.getResources().getDisplayMetrics().widthPixels
                * (serverImageWidth * 1.0f / 750));
    }
}

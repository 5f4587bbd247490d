/*
 * Captures an activity's window as a reduced-size bitmap. captureActivity copies the decor view's
 * drawing cache, optionally crops the status bar off the top using getStatusBarHeight, then
 * shrinks the result by the shared screenshotScale factor. Any exception along the way makes the
 * result null.
 */
package com.meituan.android.travel.buy.utils.blur;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActivityScreenshot {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Factor applied to both sides of the capture, set to 0.3 in the static block. If a patch
     * redirect runs there instead, it stays at 0, and the size check in captureActivity then skips
     * scaling.
     */
    private static float screenshotScale;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6569c8cc8cebb5a999bcabb92268a253", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6569c8cc8cebb5a999bcabb92268a253", new Class[0], Void.TYPE);
        } else {
            screenshotScale = 0.3f;
        }
    }

    public ActivityScreenshot() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5d00800205611cddc50ffbf729ee444", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5d00800205611cddc50ffbf729ee444", new Class[0], Void.TYPE);
        }
    }

    /**
     * Uses the top edge of the window's visible display frame as the status bar height. Returns 0
     * if the lookup throws.
     */
    private static int getStatusBarHeight(Window window) {
        if (PatchProxy.isSupport(new Object[]{window}, null, changeQuickRedirect, true, "1a4160ec4fa53842e53e3b97f2223b08", 4611686018427387904L, new Class[]{Window.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{window}, null, changeQuickRedirect, true, "1a4160ec4fa53842e53e3b97f2223b08", new Class[]{Window.class}, Integer.TYPE)).intValue();
        }
        int i = 0;
        try {
            Rect rect = new Rect();
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            return rect.top;
        } catch (Exception e) {
            e.printStackTrace();
            return i;
        }
    }

    public static Bitmap captureActivity(Activity activity, boolean includeStatusBar) {
        if (PatchProxy.isSupport(new Object[]{activity, new Byte(includeStatusBar ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "9660739f0ed347be5d64a736d2fbbc32", 4611686018427387904L, new Class[]{Activity.class, Boolean.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{activity, new Byte(includeStatusBar ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "9660739f0ed347be5d64a736d2fbbc32", new Class[]{Activity.class, Boolean.TYPE}, Bitmap.class);
        }
        Bitmap bitmap;
        try {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            // Caching is enabled just long enough to read the cache and copy it into a bitmap,
            // then disabled again.
            decorView.setDrawingCacheEnabled(true);
            bitmap = Bitmap.createBitmap(decorView.getDrawingCache());
            decorView.setDrawingCacheEnabled(false);
            if (!includeStatusBar) {
                int statusBarHeight = getStatusBarHeight(window);
                // Keeps the full width and drops statusBarHeight rows from the top. For example, a
                // 1080x1920 capture with a 72-pixel bar becomes 1080x1848.
                bitmap = Bitmap.createBitmap(bitmap, 0, statusBarHeight, bitmap.getWidth(), bitmap.getHeight() - statusBarHeight);
            }
            // With scale 0.3, a 1080x1848 bitmap becomes 324x554, because 1848*0.3=554.4 rounds to
            // 554. If either scaled side would be under 2 pixels, the bitmap is returned unscaled.
            int scaledWidth = Math.round(((float) bitmap.getWidth()) * screenshotScale);
            int scaledHeight = Math.round(((float) bitmap.getHeight()) * screenshotScale);
            if (scaledWidth >= 2 && scaledHeight >= 2) {
                bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }
}

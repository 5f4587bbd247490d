/*
 * Captures an activity's window as a bitmap, leaving out the rows above the top edge of the
 * visible display frame. It renders the decor view into its drawing cache and crops that only when
 * the sizes are usable and the memory estimate fits. The cache is destroyed before the method
 * returns, and each failure path returns null.
 */
package com.meituan.android.travel.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public final class ScreenCapture {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ScreenCapture() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "14a98c99ffaa363c9237f5e1c4b17120", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "14a98c99ffaa363c9237f5e1c4b17120", new Class[0], Void.TYPE);
        }
    }

    public static Bitmap captureActivity(Activity activity) {
        Bitmap capture;
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "e71896ad6d462cf2902f22337e8a40ca", 4611686018427387904L, new Class[]{Activity.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "e71896ad6d462cf2902f22337e8a40ca", new Class[]{Activity.class}, Bitmap.class);
        }
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        WeakReference<Bitmap> screenCapture = new WeakReference<>(view.getDrawingCache());
        if (screenCapture.get() != null) {
            Rect frame = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            // The top of the visible frame is taken as the status bar height, and that many rows
            // are cut from the top of the capture.
            int stateBar = frame.top;
            // A negative top, a capture no taller than that top, or a zero width gives null.
            if (stateBar < 0 || screenCapture.get().getHeight() <= stateBar || screenCapture.get().getWidth() <= 0) {
                capture = null;
            } else {
                // For 1080 × 1920 the estimate is 1080 × 1920 × 4 × 2 = 16588800, which is
                // compared against CollectionUtils2.getAvailableMemory.
                long freeMemory = CollectionUtils2.getAvailableMemory(activity);
                // Only crop when twice the ARGB size of the capture fits into the available memory
                if (screenCapture.get().getHeight() * screenCapture.get().getWidth() * 4 * 2L < freeMemory) {
                    try {
                        capture = Bitmap.createBitmap(screenCapture.get(), 0, stateBar, screenCapture.get().getWidth(), screenCapture.get().getHeight() - stateBar);
                    } catch (Exception e) {
                        e.printStackTrace();
                        capture = null;
                    }
                } else {
                    capture = null;
                }
            }
        } else {
            capture = null;
        }
        if (view != null) {
            // The drawing cache stays enabled on the decor view after this returns; only the
            // cached bitmap is destroyed.
            view.destroyDrawingCache();
        }
        return capture;
    }
}

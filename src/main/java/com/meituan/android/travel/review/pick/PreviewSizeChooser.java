package com.meituan.android.travel.review.pick;

import android.hardware.Camera;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * Picks the camera size to use for a screen: the smallest size whose long side is at least the
 * target width, else the largest one. Null when there are no sizes.
 */
public class PreviewSizeChooser {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Camera.Size chooseOptimalSize(List<Camera.Size> sizes, int targetWidth) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size best = null;
        Camera.Size largest = null;
        for (Camera.Size size : sizes) {
            int longSide = Math.max(size.width, size.height);
            if (largest == null || longSide > Math.max(largest.width, largest.height)) {
                largest = size;
            }
            if (longSide >= targetWidth && (best == null || longSide < Math.max(best.width, best.height))) {
                best = size;
            }
        }
        return best != null ? best : largest;
    }
}

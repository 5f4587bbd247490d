/*
 * Reads the bitmap's ARGB pixels into one array, blurs them along rows and then along columns, and
 * writes the result into a new ARGB_8888 bitmap. The source bitmap is never changed.
 */
package com.meituan.android.travel.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Blurs a bitmap: each pixel becomes the mean of the pixels around it, radius pixels each way.
 */
public class BitmapProcessor {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final Context context;
    private final Bitmap bitmap;

    public BitmapProcessor(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    public Bitmap process(int radius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // With a radius of 0 or less the pixels are copied through unchanged.
        if (radius > 0) {
            pixels = blur(pixels, width, height, radius, true);
            // Averaging rows and then columns gives a box blur over a square (2·radius+1) pixels
            // wide.
            pixels = blur(pixels, width, height, radius, false);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static int[] blur(int[] in, int width, int height, int radius, boolean horizontal) {
        int[] out = new int[in.length];
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0;
                int r = 0;
                int g = 0;
                int b = 0;
                int count = 0;
                // The window is clipped at the image edges, so edge pixels average fewer
                // neighbours. With radius 2 at i = 0, k runs from 0 to 2 and count is 3.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int pixel = horizontal ? in[line * width + k] : in[k * width + line];
                    // The unsigned shift keeps the alpha channel positive, where a signed shift
                    // would carry the sign bit down.
                    a += pixel >>> 24;
                    r += (pixel >> 16) & 0xff;
                    g += (pixel >> 8) & 0xff;
                    b += pixel & 0xff;
                    count++;
                }
                int index = horizontal ? line * width + i : i * width + line;
                // The integer division rounds each channel's mean down.
                out[index] = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
            }
        }
        return out;
    }
}

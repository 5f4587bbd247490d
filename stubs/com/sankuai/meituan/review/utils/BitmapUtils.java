// Stand-in for the review library's BitmapUtils: pictures decoded from content or file URIs.
package com.sankuai.meituan.review.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * The picture at uri decoded at 1/sampleSize of its size; when memory runs out, tried again at
     * half that size, up to tries times in all. Null when it cannot be read.
     */
    public static Bitmap decodeBitmap(Context context, Uri uri, int sampleSize, int tries) {
        int size = Math.max(1, sampleSize);
        for (int i = 0; i < tries; i++, size *= 2) {
            try {
                return decode(context, uri, size);
            } catch (OutOfMemoryError e) {
                // try again smaller
            }
        }
        return null;
    }

    /** The picture at uri decoded at a power-of-two fraction that fits maxWidth x maxHeight. */
    public static Bitmap decodeScaledBitmap(Context context, Uri uri, int maxWidth, int maxHeight) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) return null;
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException | RuntimeException e) {
            return null;
        }
        int size = 1;
        while (bounds.outWidth / size > maxWidth || bounds.outHeight / size > maxHeight) size *= 2;
        try {
            return decode(context, uri, size);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    private static Bitmap decode(Context context, Uri uri, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}

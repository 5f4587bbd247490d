package com.squareup.picasso;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stands in for BitmapTransformation of the app's Picasso fork: a transformation to a target size,
 * with its members named as the callers call them: f and g are the target width and height,
 * a(bitmap) transforms, b() is the cache key, a(width, height, config) gives a bitmap to draw
 * into and b(bitmap) gives one back unused. The served Picasso tells a transformation no target size, so the size of the bitmap it
 * receives (after any resize of the request) is taken as the target.
 */
public abstract class BitmapTransformation implements Transformation {
    protected final Context context;
    protected int f;
    protected int g;

    public BitmapTransformation(Context context) {
        this.context = context;
    }

    public abstract Bitmap a(Bitmap source);

    public abstract String b();

    protected Bitmap a(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    /** Gives back a bitmap from a(width, height, config) that the transformation did not use. */
    protected void b(Bitmap unused) {
        unused.recycle();
    }

    @Override
    public final Bitmap transform(Bitmap source) {
        f = source.getWidth();
        g = source.getHeight();
        Bitmap result = a(source);
        if (result != null && result != source) {
            source.recycle();
        }
        return result != null ? result : source;
    }

    @Override
    public final String key() {
        return b();
    }
}

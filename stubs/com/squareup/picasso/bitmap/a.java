package com.squareup.picasso.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.squareup.picasso.BitmapTransformation;

/**
 * Stands in for a transformation of the app's Picasso fork, named as its callers call it: scales
 * the image to cover the target size and crops the overflow evenly from both sides (centre crop).
 */
public class a extends BitmapTransformation {

    public a(Context context) {
        super(context);
    }

    @Override
    public Bitmap a(Bitmap source) {
        if (f <= 0 || g <= 0 || (source.getWidth() == f && source.getHeight() == g)) {
            return source;
        }
        float scale;
        float dx = 0f;
        float dy = 0f;
        if (source.getWidth() * g > f * source.getHeight()) {
            scale = (float) g / source.getHeight();
            dx = (f - source.getWidth() * scale) * 0.5f;
        } else {
            scale = (float) f / source.getWidth();
            dy = (g - source.getHeight() * scale) * 0.5f;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(dx + 0.5f, dy + 0.5f);
        Bitmap result = a(f, g, source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    @Override
    public String b() {
        return "CenterCrop.com.squareup.picasso.bitmap";
    }
}

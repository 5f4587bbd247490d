/*
 * A BitmapTransformation that scales a bitmap to cover the size held in the inherited fields f and
 * g. When the bitmap's shape differs from the target, it crops from the top or the left so that
 * the bottom and right edges stay in view. a(Bitmap) gets a candidate bitmap from a(f, g, config),
 * draws the scaled source into it when the sizes differ, and passes the candidate to b if the
 * candidate was not used. b() returns a constant string.
 */
package com.meituan.android.travel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.BitmapTransformation;

public final class FitBottomTransform extends BitmapTransformation {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final String b() {
        return "FitBottomTransform.com.meituan.android.travel";
    }

    public FitBottomTransform(Context context) {
        // Only the application context is handed to the base class, so the transform does not keep
        // a reference to an Activity passed in.
        super(context.getApplicationContext());
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d38c6f7dc3324f2506e10070b6f33418", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d38c6f7dc3324f2506e10070b6f33418", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public final Bitmap a(Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, "4122cceedf66c3afe8f79ca3d4ca1798", 4611686018427387904L, new Class[]{Bitmap.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeQuickRedirect, false, "4122cceedf66c3afe8f79ca3d4ca1798", new Class[]{Bitmap.class}, Bitmap.class);
        }
        // When f or g is zero or negative there is no target size, so the source comes back
        // unchanged and no candidate bitmap is requested.
        if (this.g <= 0 || this.f <= 0) {
            return bitmap;
        }
        Bitmap result;
        // The source's config is reused when known; a null config, which Bitmap.getConfig returns
        // for some pixel formats, falls back to ARGB_8888.
        Bitmap reuseBitmap = a(this.f, this.g, bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
        int width = this.f;
        int height = this.g;
        if (PatchProxy.isSupport(new Object[]{reuseBitmap, bitmap, new Integer(width), new Integer(height)}, null, changeQuickRedirect, true, "3de469793cc4c06c982631136298df22", 4611686018427387904L, new Class[]{Bitmap.class, Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class)) {
            result = (Bitmap) PatchProxy.accessDispatch(new Object[]{reuseBitmap, bitmap, new Integer(width), new Integer(height)}, null, changeQuickRedirect, true, "3de469793cc4c06c982631136298df22", new Class[]{Bitmap.class, Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        } else if (bitmap == null) {
            result = null;
        } else if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            result = bitmap;
        } else {
            // scale to fill the target, keeping the bottom and right edges in view
            float scale;
            float dx = 0.0f;
            float dy = 0.0f;
            Matrix matrix = new Matrix();
            // Compares aspect ratios by cross-multiplying ints, true when the source is wider than
            // the target. For a 200x100 source into 100x100, 20000 > 10000, so scale is 100/100 =
            // 1 and dx is 100 - 200 = -100. That shifts the image left until its right edge meets
            // the target's right edge.
            if (bitmap.getWidth() * height > bitmap.getHeight() * width) {
                scale = ((float) height) / ((float) bitmap.getHeight());
                dx = ((float) width) - (((float) bitmap.getWidth()) * scale);
            } else {
                scale = ((float) width) / ((float) bitmap.getWidth());
                // For a 100x200 source into 100x100, scale is 1 and dy is 100 - 200 = -100, so the
                // top half is cut off and the bottom half stays.
                dy = ((float) height) - (((float) bitmap.getHeight()) * scale);
            }
            // The scale is applied first and the shift after it, so dx and dy are measured in
            // target pixels.
            matrix.setScale(scale, scale);
            matrix.postTranslate(dx, dy);
            if (reuseBitmap != null) {
                result = reuseBitmap;
            } else {
                result = Bitmap.createBitmap(width, height, PatchProxy.isSupport(new Object[]{bitmap}, null, changeQuickRedirect, true, "e9403e31a0455dc957ebd63f3d6fd5c5", 4611686018427387904L, new Class[]{Bitmap.class}, Bitmap.Config.class) ? (Bitmap.Config) PatchProxy.accessDispatch(new Object[]{bitmap}, null, changeQuickRedirect, true, "e9403e31a0455dc957ebd63f3d6fd5c5", new Class[]{Bitmap.class}, Bitmap.Config.class) : bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
            }
            // The result takes the source's alpha flag, so a transparent source stays transparent
            // after drawing.
            result.setHasAlpha(bitmap.hasAlpha());
            new Canvas(result).drawBitmap(bitmap, matrix, new Paint(6));
        }
        // Only a candidate that did not become the result goes to b; a candidate that became the
        // result is returned instead.
        if (!(reuseBitmap == null || reuseBitmap == result)) {
            b(reuseBitmap);
        }
        return result;
    }
}

/*
 * Replaces an ImageView's picture with a blurred and darkened copy of itself. applyBlur takes a
 * bitmap from the view's current drawable, blurs it through RenderScriptBlur.blurBitmap, paints a
 * flat overlay over the blurred result and sets that back on the view. If blurring yields null,
 * the view's image is cleared and the overlay color is used as its background instead.
 */
package com.meituan.android.travel.buy.utils.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BlurViewHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BlurViewHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "742a229e92661cc4bb38abbdbc7577d5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "742a229e92661cc4bb38abbdbc7577d5", new Class[0], Void.TYPE);
        }
    }

    // Blurs the image with a fixed radius of 25 and a fixed translucent black overlay; the radius and color arguments are not used
    public static void applyBlur(Context context, ImageView imageView, float radius, int overlayColor) {
        if (PatchProxy.isSupport(new Object[]{context, imageView, new Float(25.0f), new Integer(-1728053248)}, null, changeQuickRedirect, true, "62127940780a96bc54472f1157f8a03e", 4611686018427387904L, new Class[]{Context.class, ImageView.class, Float.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, imageView, new Float(25.0f), new Integer(-1728053248)}, null, changeQuickRedirect, true, "62127940780a96bc54472f1157f8a03e", new Class[]{Context.class, ImageView.class, Float.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        Bitmap bitmap;
        // The view must hold a drawable, since the fallback branch below calls methods on it.
        Drawable drawable = imageView.getDrawable();
        // Converting the drawable and painting the overlay each have their own patch hook, so
        // either step can be redirected apart from applyBlur itself.
        if (PatchProxy.isSupport(new Object[]{drawable}, null, changeQuickRedirect, true, "587fcb4039549aa616e0863058b52b0c", 4611686018427387904L, new Class[]{Drawable.class}, Bitmap.class)) {
            bitmap = (Bitmap) PatchProxy.accessDispatch(new Object[]{drawable}, null, changeQuickRedirect, true, "587fcb4039549aa616e0863058b52b0c", new Class[]{Drawable.class}, Bitmap.class);
        } else if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
            Bitmap drawnBitmap = (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) ? Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) : Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(drawnBitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            bitmap = drawnBitmap;
        } else {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }
        // blurBitmap returns null before KitKat, on any exception, and when a side is under 2
        // pixels. The 1x1 fallback bitmap therefore always reaches the background-color path
        // below.
        Bitmap blurBitmap = RenderScriptBlur.blurBitmap(context, bitmap, 25.0f);
        if (blurBitmap != null) {
            Drawable blurDrawable;
            if (PatchProxy.isSupport(new Object[]{context, blurBitmap, new Integer(-1728053248)}, null, changeQuickRedirect, true, "59fda4f8f5ad2b2c45776c7949f2e040", 4611686018427387904L, new Class[]{Context.class, Bitmap.class, Integer.TYPE}, Drawable.class)) {
                blurDrawable = (Drawable) PatchProxy.accessDispatch(new Object[]{context, blurBitmap, new Integer(-1728053248)}, null, changeQuickRedirect, true, "59fda4f8f5ad2b2c45776c7949f2e040", new Class[]{Context.class, Bitmap.class, Integer.TYPE}, Drawable.class);
            } else {
                Paint paint = new Paint();
                paint.setColor(-1728053248);
                RectF rectF = new RectF(0.0f, 0.0f, (float) blurBitmap.getWidth(), (float) blurBitmap.getHeight());
                // The overlay is painted straight into the bitmap that blurBitmap created, so the
                // view's original bitmap is not drawn on. Zero corner radii make drawRoundRect
                // fill the whole rectangle.
                Canvas overlayCanvas = new Canvas(blurBitmap);
                overlayCanvas.drawRoundRect(rectF, 0.0f, 0.0f, paint);
                blurDrawable = new BitmapDrawable(context.getResources(), blurBitmap);
            }
            imageView.setImageDrawable(blurDrawable);
            return;
        }
        // Clearing the image leaves only the background visible, so the view is still tinted with
        // the same overlay color.
        imageView.setImageBitmap(null);
        imageView.setBackgroundColor(-1728053248);
    }
}

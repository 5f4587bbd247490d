/*
 * Static image helpers for Android views. captureActivityBitmap snapshots an Activity's window
 * through the decor view's drawing cache and returns a quarter-size copy. loadScaledImage fetches
 * a URL with Picasso into a Target that scales the bitmap by a factor and shows it in the
 * ImageView. The Target holds the view weakly, while the view's tag holds the Target strongly.
 * Each method first lets PatchProxy substitute a patched body.
 */
package com.meituan.android.travel.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.lang.ref.WeakReference;

public final class ImageUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a14dcf8f0cd50e7a7da268311a882d66", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a14dcf8f0cd50e7a7da268311a882d66", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns null for a null or non-Activity context, and also when no drawing cache can be
     * produced. Otherwise the sides are the cache's width and height divided by 4 with integer
     * division, so a 1080x1920 window gives 270x480.
     */
    public static Bitmap captureActivityBitmap(Context context, int i) {
        Bitmap bitmap = null;
        if (PatchProxy.isSupport(new Object[]{context, new Integer(4)}, null, changeQuickRedirect, true, "dc875f881b9a94f0a61c93cd2fe9280b", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{context, new Integer(4)}, null, changeQuickRedirect, true, "dc875f881b9a94f0a61c93cd2fe9280b", new Class[]{Context.class, Integer.TYPE}, Bitmap.class);
        } else if (context == null || !(context instanceof Activity)) {
            return null;
        } else {
            View decorView = ((Activity) context).getWindow().getDecorView();
            decorView.buildDrawingCache();
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            // With the cache enabled, getDrawingCache can build it on demand if none is present.
            decorView.setDrawingCacheEnabled(true);
            if (decorView.getDrawingCache() != null) {
                // The last argument turns on filtering, so the downscaled copy is smoothed rather
                // than pixel-dropped.
                bitmap = Bitmap.createScaledBitmap(decorView.getDrawingCache(), decorView.getDrawingCache().getWidth() / 4, decorView.getDrawingCache().getHeight() / 4, true);
            }
            // Frees the cache once the copy has been made; the enabled flag is left on.
            decorView.destroyDrawingCache();
            return bitmap;
        }
    }

    /**
     * Does nothing for a null or empty URL. f multiplies both sides, so a 400x300 download with f
     * = 0.5 is shown as 200x150.
     */
    public static void loadScaledImage(Context context, ImageView imageView, String str, float f) {
        if (PatchProxy.isSupport(new Object[]{context, imageView, str, new Float(f)}, null, changeQuickRedirect, true, "7494c487b326c20e7119df846e8a11ef", 4611686018427387904L, new Class[]{Context.class, ImageView.class, String.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, imageView, str, new Float(f)}, null, changeQuickRedirect, true, "7494c487b326c20e7119df846e8a11ef", new Class[]{Context.class, ImageView.class, String.class, Float.TYPE}, Void.TYPE);
        } else if (!TextUtils.isEmpty(str)) {
            // The view is held weakly so that a pending download does not keep a detached view or
            // its Activity alive; the callback skips its work once the view has been collected.
            WeakReference weakReference = new WeakReference<>(imageView);
            Target target = new Target() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                    if (PatchProxy.isSupport(new Object[]{bitmap, loadedFrom}, this, changeQuickRedirect, false, "b792c6d79db97be8898c249935ebbb3a", 4611686018427387904L, new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{bitmap, loadedFrom}, this, changeQuickRedirect, false, "b792c6d79db97be8898c249935ebbb3a", new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE);
                    } else if (weakReference != null && weakReference.get() != null) {
                        ImageView targetView = (ImageView) weakReference.get();
                        Bitmap scaledBitmap;
                        if (PatchProxy.isSupport(new Object[]{bitmap, new Float(f)}, null, ImageUtils.changeQuickRedirect, true, "0feedfb5be1bcef8ba228609ab1003d6", 4611686018427387904L, new Class[]{Bitmap.class, Float.TYPE}, Bitmap.class)) {
                            scaledBitmap = (Bitmap) PatchProxy.accessDispatch(new Object[]{bitmap, new Float(f)}, null, ImageUtils.changeQuickRedirect, true, "0feedfb5be1bcef8ba228609ab1003d6", new Class[]{Bitmap.class, Float.TYPE}, Bitmap.class);
                        } else {
                            // Scales the whole bitmap through a matrix; the true flag filters the
                            // result.
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            Matrix matrix = new Matrix();
                            matrix.postScale(f, f);
                            scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                        }
                        targetView.setImageBitmap(scaledBitmap);
                        ((ImageView) weakReference.get()).setVisibility(View.VISIBLE);
                    }
                }

                // The placeholder and failure callbacks do nothing, so the view keeps whatever it
                // showed before.
                public final void onPrepareLoad(Drawable drawable) {
                }

                public final void onBitmapFailed(Drawable drawable) {
                }
            };
            Picasso.with(context).load(str).into(target);
            // Picasso keeps only a weak reference to a Target, so storing the Target as the view's
            // tag keeps this anonymous Target alive until the load completes.
            imageView.setTag(target);
        }
    }
}

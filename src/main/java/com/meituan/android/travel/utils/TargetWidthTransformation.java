/*
 * A Picasso transformation that rescales each loaded bitmap to a fixed width while keeping its
 * aspect ratio. The width is read once in the constructor and feeds both the cache key and the
 * scaling done in transform.
 */
package com.meituan.android.travel.utils;

import android.graphics.Bitmap;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Transformation;

public final class TargetWidthTransformation implements Transformation {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Output width in pixels for every bitmap. It is also part of key().
     */
    public int targetWidth;

    public TargetWidthTransformation(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c4f69325d87e4a916f76910db65a2e76", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c4f69325d87e4a916f76910db65a2e76", new Class[]{View.class}, Void.TYPE);
        } else {
            // The width is fixed at construction from CollectionUtils2.getScreenWidth(), so later
            // changes to that value do not affect this instance.
            this.targetWidth = CollectionUtils2.getScreenWidth();
        }
    }

    public final String key() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c95dd801fa808ecc9eda6a4857d2cf1e", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c95dd801fa808ecc9eda6a4857d2cf1e", new Class[0], String.class);
        }
        // Picasso keys its cache on this string, so transformations with different widths, such as
        // "transformation1080" and "transformation720", do not share cached results.
        return "transformation" + this.targetWidth;
    }

    public final Bitmap transform(Bitmap bitmap) {
        Bitmap bitmap2 = null;
        if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, "cb6b923d76e2b40f0e100d77d206c74e", 4611686018427387904L, new Class[]{Bitmap.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeQuickRedirect, false, "cb6b923d76e2b40f0e100d77d206c74e", new Class[]{Bitmap.class}, Bitmap.class);
        } else if (bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return bitmap;
        } else {
            // Height follows from the ratio: a 1200x800 source has a ratio of 1.5, so with width
            // 1080 the result is 1080x720. The cast to int truncates any fraction.
            double width = ((double) bitmap.getWidth()) / ((double) bitmap.getHeight());
            if (bitmap != null) {
                bitmap2 = Bitmap.createScaledBitmap(bitmap, this.targetWidth, (int) (((double) this.targetWidth) / width), false);
            }
            // Picasso expects a transformation that returns a new bitmap to recycle the source.
            // When createScaledBitmap hands back the same object, that object must be kept.
            if (bitmap != bitmap2) {
                bitmap.recycle();
            }
            return bitmap2;
        }
    }
}

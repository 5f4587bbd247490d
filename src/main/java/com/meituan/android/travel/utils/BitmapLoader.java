/*
 * Sets a processed bitmap as the background of a view. loadBitmap runs BitmapProcessor.process
 * with the shared maxCount on a BackgroundTask, wraps the result in a BitmapDrawable and hands it
 * to setBackground, which sets it on targetView and then starts animation if one is set. Callers
 * assign targetView and animation directly; nothing here sets them. The static accessors give
 * DarkenedImageTask the context, Picasso instance, clip size and cache, and that task is the only
 * code here that puts entries into the cache, keyed by URL.
 */
package com.meituan.android.travel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v4.util.LruCache;
import android.view.View;
import android.view.animation.Animation;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.task.BackgroundTask;
import com.squareup.picasso.Picasso;

public final class BitmapLoader {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Left null by the constructor; until a caller assigns it, setBackground sets nothing and
     * starts no animation.
     */
    public View targetView;

    /**
     * Holds a BitmapCache of 4194304 bytes; loadBitmap neither reads nor writes it, while
     * DarkenedImageTask puts drawables into it.
     */
    public LruCache<String, BitmapDrawable> cache;

    public Animation animation;

    private Picasso picasso;

    private int clipSize;

    private Context context;

    /**
     * Static, so every loader and every caller of getMaxCount shares it; a later constructor call
     * with a positive count changes it for all of them.
     */
    private static int maxCount;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e252e08880e55781ea14d239bd2777b8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e252e08880e55781ea14d239bd2777b8", new Class[0], Void.TYPE);
        } else {
            // Default that stays in effect until some constructor receives a positive count.
            maxCount = 30;
        }
    }

    private static final class BitmapCache extends LruCache<String, BitmapDrawable> {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Left empty, so an evicted or replaced drawable is simply dropped from the map and
         * nothing is done with its bitmap here.
         */
        public final void entryRemoved(boolean evicted, String key, BitmapDrawable oldValue, BitmapDrawable newValue) {
        }

        protected final int sizeOf(String key, BitmapDrawable value) {
            Bitmap bitmap = value.getBitmap();
            // An entry weighs its bitmap's byte size: a 180×300 ARGB_8888 bitmap typically has 720
            // row bytes, so 720 × 300 = 216000, and 19 such entries fit in 4194304. A drawable
            // without a bitmap counts as 1.
            return bitmap == null ? 1 : bitmap.getRowBytes() * bitmap.getHeight();
        }

        public BitmapCache(int size) {
            // Capacity is always 4194304, whatever size is passed. sizeOf counts each entry
            // by its bitmap's bytes.
            super(4194304);
            if (PatchProxy.isSupport(new Object[]{new Integer(4194304)}, this, changeQuickRedirect, false, "c15c4464cab604d9052ad80ae53568e0", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(4194304)}, this, changeQuickRedirect, false, "c15c4464cab604d9052ad80ae53568e0", new Class[]{Integer.TYPE}, Void.TYPE);
            }
        }
    }

    public BitmapLoader(Context context, int maxCount) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(maxCount)}, this, changeQuickRedirect, false, "ea7fd05fcc905d129b2a1f1eac5391a3", 6917529027641081856L, new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(maxCount)}, this, changeQuickRedirect, false, "ea7fd05fcc905d129b2a1f1eac5391a3", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.context = context;
        // Crop width used by DarkenedImageTask: 60 dp converted to pixels by BaseConfig.dp2px.
        this.clipSize = BaseConfig.dp2px(60);
        this.cache = new BitmapCache(4194304);
        this.picasso = PicassoHolder.getInstance();
        // The parameter hides the static field. A count of zero or less keeps the current shared
        // value, which is 30 by default.
        if (maxCount > 0) {
            BitmapLoader.maxCount = maxCount;
        }
    }

    public final void loadBitmap(Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, "e28d9f383308d52dc43a1bd07acca16e", 4611686018427387904L, new Class[]{Bitmap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeQuickRedirect, false, "e28d9f383308d52dc43a1bd07acca16e", new Class[]{Bitmap.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, "8c43cee0e444b15c4501f439681adcf3", 4611686018427387904L, new Class[]{Bitmap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeQuickRedirect, false, "8c43cee0e444b15c4501f439681adcf3", new Class[]{Bitmap.class}, Void.TYPE);
        } else {
            // Processing runs off the main thread and the result is applied in onPostExecute;
            // unlike DarkenedImageTask, this path does not store the drawable in the cache.
            new BackgroundTask<Bitmap>() {

                public static ChangeQuickRedirect changeQuickRedirect;

                private Bitmap result;

                // onPostExecute reads only this field, so the background is applied only after the
                // task has passed the doInBackground result in here.
                public final void setResult(Object obj) {
                    this.result = (Bitmap) obj;
                }

                public final Object doInBackground() throws Exception {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb9bc219080746d2403aa6e85b5030b2", 4611686018427387904L, new Class[0], Bitmap.class)) {
                        return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb9bc219080746d2403aa6e85b5030b2", new Class[0], Bitmap.class);
                    } else if (bitmap != null) {
                        return new BitmapProcessor(BitmapLoader.getContext(BitmapLoader.this), bitmap).process(BitmapLoader.getMaxCount());
                    } else {
                        return null;
                    }
                }

                public final void onPostExecute() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "85c516818df52e0af0030ecccd644abf", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "85c516818df52e0af0030ecccd644abf", new Class[0], Void.TYPE);
                    } else if (this.result != null) {
                        BitmapLoader.applyBackground(BitmapLoader.this, new BitmapDrawable(BitmapLoader.getContext(BitmapLoader.this).getResources(), this.result), 0);
                    }
                }
            }.exe();
        }
    }

    public static int getMaxCount() {
        return maxCount;
    }

    public static Context getContext(BitmapLoader bitmapLoader) {
        return bitmapLoader.context;
    }

    /**
     * Passes 0 as the colour whatever colour it receives, so setBackground always takes the
     * drawable branch.
     */
    public static void applyBackground(BitmapLoader bitmapLoader, BitmapDrawable drawable, int color) {
        bitmapLoader.setBackground(drawable, 0);
    }

    // A non-zero color takes precedence over the drawable
    public void setBackground(BitmapDrawable drawable, int color) {
        if (PatchProxy.isSupport(new Object[]{drawable, new Integer(color)}, this, changeQuickRedirect, false, "4084383ae75d28382b32d8ff91efb6f7", 4611686018427387904L, new Class[]{BitmapDrawable.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{drawable, new Integer(color)}, this, changeQuickRedirect, false, "4084383ae75d28382b32d8ff91efb6f7", new Class[]{BitmapDrawable.class, Integer.TYPE}, Void.TYPE);
        } else if (this.targetView != null) {
            if (color != 0) {
                this.targetView.setBackgroundColor(color);
            } else if (drawable != null) {
                // View.setBackground exists from API 16 (JELLY_BEAN); older devices use
                // setBackgroundDrawable instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    this.targetView.setBackground(drawable);
                } else {
                    this.targetView.setBackgroundDrawable(drawable);
                }
            }
            // This runs even when color is 0 and drawable is null, in which case only the
            // animation plays.
            if (this.animation != null) {
                this.targetView.startAnimation(this.animation);
            }
        }
    }

    public static Picasso getPicasso(BitmapLoader bitmapLoader) {
        return bitmapLoader.picasso;
    }

    public static int getClipSize(BitmapLoader bitmapLoader) {
        return bitmapLoader.clipSize;
    }

    public static LruCache getCache(BitmapLoader bitmapLoader) {
        return bitmapLoader.cache;
    }
}

package com.squareup.picasso;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Stands in for PicassoDrawable of the app's Picasso fork, where it is public: the drawable of a
 * loaded bitmap with where it was loaded from. The served Picasso has a package-private class of
 * this name that its image-view requests call (setBitmap, setPlaceholder); this one keeps those
 * two entry points, so it can take its place, and sets the drawables without a fade.
 */
public final class PicassoDrawable extends BitmapDrawable {
    private final Picasso.LoadedFrom loadedFrom;

    public PicassoDrawable(Resources resources, Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        super(resources, bitmap);
        this.loadedFrom = loadedFrom;
    }

    PicassoDrawable(Context context, Bitmap bitmap, Drawable placeholder, Picasso.LoadedFrom loadedFrom,
            boolean noFade, boolean debugging) {
        this(context.getResources(), bitmap, loadedFrom);
    }

    public Picasso.LoadedFrom getLoadedFrom() {
        return loadedFrom;
    }

    static void setBitmap(ImageView target, Context context, Bitmap bitmap, Picasso.LoadedFrom loadedFrom,
            boolean noFade, boolean debugging) {
        Drawable placeholder = target.getDrawable();
        if (placeholder instanceof AnimationDrawable) {
            ((AnimationDrawable) placeholder).stop();
        }
        target.setImageDrawable(new PicassoDrawable(context, bitmap, placeholder, loadedFrom, noFade, debugging));
    }

    static void setPlaceholder(ImageView target, Drawable placeholderDrawable) {
        target.setImageDrawable(placeholderDrawable);
        if (target.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) target.getDrawable()).start();
        }
    }
}

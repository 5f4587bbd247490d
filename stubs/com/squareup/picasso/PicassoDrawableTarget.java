package com.squareup.picasso;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Stands in for PicassoDrawableTarget of the app's Picasso fork: a target that receives the loaded
 * image as a PicassoDrawable, through a(drawable, from) as its callers name it. Failures and the
 * placeholder are ignored unless a subclass overrides them.
 */
public abstract class PicassoDrawableTarget implements Target {

    /** The base keeps nothing; subclasses that call super.a first then use the drawable. */
    public void a(PicassoDrawable drawable, Picasso.LoadedFrom loadedFrom) {
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        a(new PicassoDrawable(Resources.getSystem(), bitmap, from), from);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}

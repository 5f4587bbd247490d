package com.squareup.picasso;

import android.graphics.drawable.AnimationDrawable;

/**
 * Stands in for PicassoGifDrawable of the app's Picasso fork: the drawable of an animated image,
 * started and stopped by its holder. Its frames are those added to it; the served Picasso decodes
 * no GIF, so none are produced by a load.
 */
public class PicassoGifDrawable extends AnimationDrawable {
}
